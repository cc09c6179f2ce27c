/*
 * Blocking progress overlay. The constructor builds an AlertDialog around the billing progress
 * layout, and showCancelable shows it once, then stretches its window to full screen with a
 * transparent background.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.databinding.BillingProgressBinding;

import com.galtavik.happy.R;

public final class ProgressDialog {
    public AlertDialog dialog;

    public ProgressDialog(Context context) {
        dialog = new AlertDialog.Builder(context).create();

        BillingProgressBinding binding = (BillingProgressBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.dialog_billing_progress, null, false);
        // The empty listener makes the overlay consume taps.
        binding.overlay.setOnClickListener(new EmptyClickListener());
        dialog.setView(binding.d);
    }

    public final void applyFullScreenLayout() {
        // Does nothing when the dialog has no window.
        if (dialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);
            dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        }
    }

    public final void showCancelable(boolean cancelable) {
        try {
            // Skips a dialog that is already showing, so repeated calls neither show it again nor
            // change its cancelable flag.
            if (dialog != null && !dialog.isShowing()) {
                dialog.setCancelable(cancelable);
                ProgressDialog.this.dialog.show();
                applyFullScreenLayout();
            }
        } catch (Exception e) {
        }
    }
}
