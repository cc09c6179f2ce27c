/*
 * Pairs an outcome flag with a message of any type; both are set once at construction and never
 * change.
 */
package paymentresult;

/** Whether a channel can pay a sku another way (its backup channel), and why not. */
public final class PaymentResult {
    public final Object message;
    public final boolean success;

    public PaymentResult(Object message, boolean success) {
        this.message = message;
        this.success = success;
    }
}
