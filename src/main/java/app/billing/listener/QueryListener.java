/*
 * Receives the BillingResult of a consume through onResult.
 */
package app.billing.listener;

import app.billing.result.BillingResult;

/** Told the result of a consume; the payload is the consumed purchase token. */
public interface QueryListener {
    void onResult(BillingResult result);
}
