/*
 * An RxJava consumer that ignores the value it receives and calls showPaymentOptions on the
 * fragment given at construction.
 */
package com.galtavik.happy.module.billing.ui.intent;

import io.reactivex.functions.Consumer;

public final class OnAcceptError implements Consumer {

    public final PaymentPageFragment target;

    public OnAcceptError(PaymentPageFragment target) {
        this.target = target;
    }

    @Override
    public void accept(Object t) throws Exception {
        target.showPaymentOptions();
    }
}
