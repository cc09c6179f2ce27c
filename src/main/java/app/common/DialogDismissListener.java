/*
 * Holds one dialog and dismisses it on every click without a null check, so it must be built with
 * a non-null dialog.
 */
package app.common;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * 只会关闭弹窗的监听
 */

public final class DialogDismissListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
