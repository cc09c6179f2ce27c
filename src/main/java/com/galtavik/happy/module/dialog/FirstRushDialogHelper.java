/*
 * Shows a prompt once, only to users whose role is 3, by inflating a data-bound layout into a
 * non-cancelable AlertDialog. A preference flag records that the prompt was shown, so later calls
 * return early. The subtitle view only closes the dialog, and the price view opens sign-in through
 * VisitorSignInClickListener.
 */
package com.galtavik.happy.module.dialog;

import app.databinding.LoginDialogBase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import account.SessionManager;
import app.prefs.ConfigPreferences;
import com.galtavik.happy.R;
import androidx.appcompat.app.AlertDialog;

public final class FirstRushDialogHelper {

    public static void showFirstRushDialog(Context context) {
        // Users with no session info, or any role other than 3, never see the prompt.
        if (SessionManager.getInstance().getUserInfo() == null || SessionManager.getInstance().getUserInfo().role != 3) {
            return;
        }
        if (ConfigPreferences.getInstance().readBoolean("is_show_first_rush_dialog")) {
            return;
        }
        // The flag is written before the dialog is built and shown, so the prompt is not offered
        // again even if this call goes no further.
        ConfigPreferences.getInstance().putBoolean("is_show_first_rush_dialog", true);
        LoginDialogBase binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_tip_create_account, null, false);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View view = binding.getRoot();
        dialogBuilder.setView(view);
        AlertDialog dialog = dialogBuilder.create();
        // The transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The back key and outside taps can't close it, so only the two bound views do.
        dialog.setCancelable(false);

        binding.subtitleText.setOnClickListener(new DismissClickListener(dialog));
        binding.priceText.setOnClickListener(new VisitorSignInClickListener(context, dialog));
        dialog.show();
    }
}
