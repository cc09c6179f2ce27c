/*
 * Click listener whose only action is to dismiss the dialog it was built with.
 * FirstRushDialogHelper binds it to the subtitle view.
 */
package com.galtavik.happy.module.dialog;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DismissClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
