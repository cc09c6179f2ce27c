/*
 * Finishes the given IntentPaymentActivity when the dialog it is attached to is cancelled;
 * showResult sets it on the pending-result dialog.
 */
package com.galtavik.happy.module.billing.ui.intent;

import android.content.DialogInterface;

public final class CancelFinishListener implements DialogInterface.OnCancelListener {

    public final IntentPaymentActivity activity;

    public CancelFinishListener(IntentPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
