/*
 * Click handler that dismisses an AlertDialog and then runs a confirm action. ConfirmAction must
 * be a Runnable, since it is stored in a Runnable field.
 */
package com.galtavik.happy.module.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galtavik.happy.module.setting.MiSettingActivity;

public final class DismissAndRunClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Runnable action;

    public DismissAndRunClickListener(AlertDialog dialog, MiSettingActivity.ConfirmAction action) {
        super();
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the dialog is already gone when the action runs, even if the
        // action throws.
        dialog.dismiss();
        action.run();
    }
}
