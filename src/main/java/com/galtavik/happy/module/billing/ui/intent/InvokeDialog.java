/*
 * A Dialog with the app's main theme that routes back presses: with a listener set, it dismisses
 * that listener as a BaseInvokeFragment allowing state loss; otherwise it uses the default back
 * behaviour.
 */
package com.galtavik.happy.module.billing.ui.intent;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.galtavik.happy.R;

public final class InvokeDialog extends Dialog {

    public interface DismissListener {
    }

    public DismissListener listener;

    public InvokeDialog(@NonNull Context context) {
        super(context, R.style.AppTheme_main);
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            ((BaseInvokeFragment) listener).dismissAllowingStateLoss();
        } else {
            super.onBackPressed();
        }
    }
}
