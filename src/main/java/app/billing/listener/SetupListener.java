/*
 * Two callbacks: one with the setup result, and one without arguments when the connection is lost.
 */
package app.billing.listener;

import app.billing.result.BillingResult;

/** Told when the billing connection is set up (or fails to be), and when it drops. */
public interface SetupListener {
    void onSetupFinished(BillingResult result);

    void onServiceDisconnected();
}
