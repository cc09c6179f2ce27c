/*
 * Receives calls from page JavaScript through @JavascriptInterface methods and forwards them to
 * the fragment's current callback, doing nothing when none is attached.
 */
package webpayment;

import android.webkit.JavascriptInterface;

public final class PaymentJsBridge {

    private final PaymentFragment fragment;

    public PaymentJsBridge(PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @JavascriptInterface
    public void finishPayment() {
        // Reads fragment.callback at call time, so calls after a detach become no-ops.
        if (fragment.callback != null) {
            fragment.callback.onPaymentFinished();
        }
    }

    @JavascriptInterface
    public void handlePaymentResult(boolean succeed) {
        // Uses the same null check as finishPayment before reporting the result.
        if (fragment.callback != null) {
            fragment.callback.onPaymentResult();
        }
    }
}
