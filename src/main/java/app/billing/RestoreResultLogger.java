/*
 * Sends every billing query result to analytics as a consume event tagged restore, with both extra
 * fields null.
 */
package app.billing;

import app.analytics.AnalyticsEvents;
import app.billing.listener.QueryListener;
import app.billing.result.BillingResult;

public final class RestoreResultLogger implements QueryListener {
   @Override
   public final void onResult(BillingResult result) {
      AnalyticsEvents.trackBillingConsume(result, "restore", null, null);
   }
}
