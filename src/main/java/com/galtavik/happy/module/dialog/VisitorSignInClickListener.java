/*
 * Click listener that starts MiLoginActivity with source "visitor_paid_signin" and true, then
 * dismisses its dialog. FirstRushDialogHelper binds it to the price view.
 */
package com.galtavik.happy.module.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galtavik.happy.module.login.MiLoginActivity;

public final class VisitorSignInClickListener implements View.OnClickListener {

    public final Context context;
    public final Dialog dialog;

    public VisitorSignInClickListener(Context context, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Login starts before the dialog is dismissed.
        MiLoginActivity.start(context, "visitor_paid_signin", true);
        dialog.dismiss();
    }
}
