/*
 * Turns a failed verify request into a "fail" result on the dialog, passing the throwable's
 * message as the detail; that message may be null.
 */
package androidx.mediarouter.media;

import io.reactivex.functions.Consumer;

import payment.dialog.PaymentPendingDialog;

/**
 * A lambda group of the app (R8 put it in this package): PaymentPendingDialog's verify request
 * failed; the dialog counts it as not paid yet and polls again.
 */
public final class k0_2 implements Consumer<Throwable> {
    public final PaymentPendingDialog dialog;
    public final String from;

    public k0_2(PaymentPendingDialog dialog, String from) {
        this.dialog = dialog;
        this.from = from;
    }

    @Override
    public void accept(Throwable error) {
        dialog.handleResult("fail", error.getMessage());
    }
}
