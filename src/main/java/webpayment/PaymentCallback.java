/*
 * Receives payment page signals: one when the flow finishes and one when a result arrives.
 */
package webpayment;

public interface PaymentCallback {

    void onPaymentFinished();

    void onPaymentResult();
}
