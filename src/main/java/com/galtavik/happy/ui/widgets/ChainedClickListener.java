/*
 * Closes an ExitDialog and then forwards the same click to another listener, so the follow-up
 * action runs with the dialog already gone.
 */
package com.galtavik.happy.ui.widgets;

import android.view.View;


public final class ChainedClickListener implements View.OnClickListener {

    public final ExitDialog dialog;
    public final View.OnClickListener next;

    public ChainedClickListener(ExitDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.next = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the forwarded listener never sees the dialog still showing.
        dialog.dismiss();
        next.onClick(v);
    }
}
