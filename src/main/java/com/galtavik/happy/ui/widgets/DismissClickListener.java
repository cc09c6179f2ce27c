/*
 * Click listener that closes the given WorkInfoDialog. WorkInfoDialog sets it on its timeText
 * view.
 */
package com.galtavik.happy.ui.widgets;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final WorkInfoDialog dialog;

    public DismissClickListener(WorkInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
