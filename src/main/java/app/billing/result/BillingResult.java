/*
 * An immutable pair of a response code and its payload.
 */
package app.billing.result;

/**
 * One answer of the billing connection handed to the app's listeners: the store's response code
 * and what came with it (the purchase token of a consume, the verified purchases of a purchase).
 */
public final class BillingResult {
    public final Object payload;
    public final int responseCode;

    public BillingResult(Object payload, int responseCode) {
        this.payload = payload;
        this.responseCode = responseCode;
    }

    /**
     * Only code 0, the store's OK, counts as success; every other code, negative ones included, is
     * a failure.
     */
    public final boolean isSuccess() {
        return responseCode == 0;
    }
}
