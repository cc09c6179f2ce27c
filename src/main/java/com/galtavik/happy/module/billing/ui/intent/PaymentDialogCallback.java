/*
 * The listener that IntentPaymentActivity.showResult attaches to PaymentResultDialog; it holds
 * that activity.
 */
package com.galtavik.happy.module.billing.ui.intent;

import payment.dialog.PaymentResultDialog;

public final class PaymentDialogCallback implements PaymentResultDialog.PaymentResultListener {

    public final IntentPaymentActivity activity;

    public PaymentDialogCallback(IntentPaymentActivity activity) {
        this.activity = activity;
    }

}
