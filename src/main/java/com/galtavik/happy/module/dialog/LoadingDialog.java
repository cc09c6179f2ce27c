/*
 * Shows a cancelable progress dialog and registers an account listener with SessionManager. The
 * first account change posts a dismiss. The dismiss listener then unregisters the account
 * listener, so it is removed whether the new account arrives or the user backs out.
 */
package com.galtavik.happy.module.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import account.AccountInfoListener;
import account.SessionManager;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

/**
 * The wait shown on the screen that opened the limited-time offer once its purchase went through:
 * a loading dialog until the account with the new balance arrives (SessionManager's account
 * listeners), or until the user closes it.
 */
public final class LoadingDialog {

    public static void a(Activity activity) {
        final ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(activity.getString(R.string.loading));
        dialog.setCancelable(true);
        final Handler handler = new Handler(Looper.getMainLooper());
        final AccountInfoListener listener = new AccountInfoListener() {
            @Override
            public void onChange(VCProto.AccountInfo accountInfo) {
                // Posted: the session is still going through its listeners.
                handler.post(dialog::dismiss);
            }
        };
        // Set before the listener is registered, so every dismissal, a cancel included, goes
        // through the removal.
        dialog.setOnDismissListener(d -> SessionManager.getInstance().removeAccountListener(listener));
        SessionManager.getInstance().addAccountListener(listener);
        dialog.show();
    }
}
