/*
 * An RxJava consumer that casts the received value to String and then calls showPaymentOptions; a
 * value that is not a String throws ClassCastException first.
 */
package com.galtavik.happy.module.billing.ui.intent;

import io.reactivex.functions.Consumer;

public final class OnAcceptSuccess implements Consumer {

    public final PaymentPageFragment target;

    public OnAcceptSuccess(PaymentPageFragment target) {
        this.target = target;
    }

    @Override
    public void accept(Object t) throws Exception {
        final String info = (String) t;

        target.showPaymentOptions();

    }
}
