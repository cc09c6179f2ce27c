/*
 * Handles the create-order response for a browser payment: dismisses the progress dialog, then on
 * status 1 records the order id, tracks success and either opens a browser tab or hands the order
 * to an installed app. Any other status or a null response tracks a failure and reports an error.
 */
package app.payment;

import android.os.Bundle;
import android.text.TextUtils;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import io.reactivex.functions.Consumer;

public final class PaymentOrderCallback implements Consumer {
  public final BrowserPaymentHandler handler;
  public final Bundle params;
  public final com.galtavik.happy.module.billing.model.SkuItem skuItem;

  public PaymentOrderCallback(
      BrowserPaymentHandler handler,
      Bundle params,
      com.galtavik.happy.module.billing.model.SkuItem skuItem) {
    this.handler = handler;
    this.params = params;
    this.skuItem = skuItem;
  }

  @Override
  public final void accept(Object object) {
    VCProto.PaymentOrderResponse response = (VCProto.PaymentOrderResponse) object;
    BrowserPaymentHandler h = handler;
    h.dismissDialog();
    Bundle bundle = params;
    billing.payment.PaymentContext er = h.errorReporter;
    if (response != null && response.status == 1) {
      bundle.putString("orderId", response.orderId);
      app.analytics.AnalyticsEvents.trackPaymentCreateOrder("success", null, bundle, null);
      // No intent string means the order is paid in a browser tab; otherwise installed apps are
      // tried, falling back to a tab when none are found.
      if (TextUtils.isEmpty(response.intentString)) {
        h.openChromeTab(skuItem, response, new PaymentHandlerRef(h));
      } else {
        ArrayList sortedApps = h.getSortedApps(h.context);
        if (sortedApps == null || sortedApps.isEmpty()) {
          h.openChromeTab(skuItem, response, null);
        } else if (!h.chooseAppAndPay(sortedApps, skuItem, response)) {
          ((billing.payment.BillingHelper) er).reportError("fragment manager null", null);
        }
      }
    } else {
      app.analytics.AnalyticsEvents.trackPaymentCreateOrder("failed", "error response", bundle, null);
      ((billing.payment.BillingHelper) er).reportError("error response", null);
    }
  }
}
