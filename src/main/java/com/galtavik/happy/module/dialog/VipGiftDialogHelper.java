/*
 * Builds and shows a non-cancelable AlertDialog from the dialog_vip_gift layout on every call;
 * there is no once-only check. The icon closes the dialog. The button opens MiBillingActivity with
 * source "vip_gift" and then closes the dialog.
 */
package com.galtavik.happy.module.dialog;

import app.databinding.AbstractActionBinding;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.ui.vip.MiBillingActivity;

public final class VipGiftDialogHelper {

    public static void showVipGiftDialog(Context context) {
        AbstractActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_vip_gift, null, false);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = binding.getRoot();
        dialogBuilder.setView(view);
        AlertDialog dialog = dialogBuilder.create();
        // A transparent window background lets the layout's own background replace the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Back presses and outside taps are ignored, so only the two bound views close the dialog.
        dialog.setCancelable(false);
        binding.mIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MiBillingActivity.class);
                intent.putExtra("source", "vip_gift");
                // The billing screen is started before the dialog is dismissed.
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
