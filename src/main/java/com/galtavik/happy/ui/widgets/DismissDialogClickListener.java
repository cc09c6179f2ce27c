/*
 * Click handler whose only effect is closing the ExitDialog it holds.
 */
package com.galtavik.happy.ui.widgets;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener{

    public final ExitDialog dialog;

    public DismissDialogClickListener(ExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
