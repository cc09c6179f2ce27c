package com.galtavik.happy.ui.widgets;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Reports the tapped index, then closes the dialog.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final BottomDialog dialog;
    public final int position;

    public ItemClickListener(BottomDialog bottomDialog, int i) {
        this.dialog = bottomDialog;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        BottomDialog bottomDialog = this.dialog;
        BottomDialog.OnItemSelectedListener listener = bottomDialog.listener;
        if (listener != null) {
            // The listener runs before dismissal, while the dialog is still showing.
            listener.onItemSelected(this.position);
        }
        AlertDialog dialog2 = bottomDialog.dialog;
        if (dialog2 != null && dialog2.isShowing()) {
            dialog2.dismiss();
        }
    }
}
