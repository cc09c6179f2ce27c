/*
 * Click listener whose only action is to dismiss the UnblockDialog passed to its constructor.
 */
package com.galtavik.happy.module.dialog;

import android.view.View;

public final class UnblockClickListener implements View.OnClickListener {
    public final UnblockDialog unblockDialog;

    public UnblockClickListener(UnblockDialog unblockDialog) {
        this.unblockDialog = unblockDialog;
    }

    @Override
    public void onClick(View v) {
        unblockDialog.dismiss();
    }
}
