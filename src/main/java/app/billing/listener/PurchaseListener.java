/*
 * Receives the outcome of a purchase flow as one BillingResult.
 */
package app.billing.listener;

import app.billing.result.BillingResult;

/**
 * Told the end of a purchase flow; on success the payload maps each bought product id to its
 * signed purchase.
 */
public interface PurchaseListener {
    void onPurchaseResult(BillingResult result);
}
