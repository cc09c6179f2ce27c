/*
 * Click listener that first dismisses the given alert dialog and then runs the confirm action, so
 * the action always runs after the dialog is closed.
 */
package com.galtavik.happy.module.dialog;

import android.view.View;

import com.galtavik.happy.module.setting.MiSettingActivity;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final androidx.appcompat.app.AlertDialog dialog;
    public final Runnable action;

    public DialogDismissClickListener(androidx.appcompat.app.AlertDialog dialog, MiSettingActivity.ConfirmAction confirmAction) {
        this.dialog = dialog;
        // The confirm action is stored as a Runnable, which ConfirmAction must implement for this
        // assignment to compile.
        this.action = confirmAction;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        action.run();
    }
}
