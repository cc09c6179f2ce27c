/*
 * Dismisses the given BaseDialog when the view it is set on is clicked.
 */
package com.galtavik.happy.ui.widgets;

import android.view.View;

/**
 * Closes a dialog of this package (the editor's exit prompt) on click.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final BaseDialog dialog;

    public DialogDismissClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
