/*
 * Click wrapper used by ChoosePaymentResultDialog. The wrapped listener runs first, then the
 * AlertDialog is dismissed only if it exists and is still showing, so a listener that already
 * closed it causes no second dismiss.
 */
package payment.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.chat.entry.ActionClickListener;

/**
 * 先执行回调，再关闭正在显示的弹窗
 */
public final class DismissingClickListener implements View.OnClickListener {
    public final ChoosePaymentResultDialog dialog;
    public final View.OnClickListener listener;

    public DismissingClickListener(ChoosePaymentResultDialog dialog, ActionClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View v) {
        listener.onClick(v);
        AlertDialog alertDialog = dialog.dialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
