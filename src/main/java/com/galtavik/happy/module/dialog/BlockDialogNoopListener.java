/*
 * Click listener that does nothing. Attaching it makes a view consume taps without any action.
 */
package com.galtavik.happy.module.dialog;

import android.view.View;

public final class BlockDialogNoopListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
