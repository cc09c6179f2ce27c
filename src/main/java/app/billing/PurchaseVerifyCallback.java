/*
 * Handles the server's answer for one restored purchase. On success it saves the returned account
 * info and consumes in-app purchases. When ownerType equals ChatConfig.typeGiftIndex and the SKU
 * is cached, it also logs purchase analytics. It then records a restore verification event, with
 * price and currency when the SKU is cached. A null response, which the verify path sends when no
 * request is made or the request fails, counts as failure.
 */
package app.billing;

import android.text.TextUtils;

import account.SessionManager;
import app.action.ChatConfig;
import app.analytics.AnalyticsEvents;
import app.common.AppHelper;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.utility.ResultCallback;

import java.util.HashMap;

public final class PurchaseVerifyCallback implements ResultCallback {
   public final BillingManager2 manager;
   public final String type;
   public final com.android.billingclient.api.Purchase purchase;

   @Override
   public final void onResult(Object result) {
      VCProto.IABVerifyResponse response = (VCProto.IABVerifyResponse) result;
      boolean success = VerifyApi.isVerifySuccess(response);
      BillingManager2 manager = this.manager;
      com.android.billingclient.api.Purchase purchase = this.purchase;
      if (success) {
         SessionManager.getInstance().saveAccountInfo(response.accountInfo);
         String type = this.type;
         if (TextUtils.equals(type, "inapp")) {
            manager.billingClient.consumePurchase(purchase);
         }

         // This return also skips the trackBillingVerify call below, so a subscription with this
         // owner type records no verification event.
         if (TextUtils.equals(type, "subs") && response.ownerType == ChatConfig.typeSentIndex) {
            return;
         }
         SkuItem skuItem = manager.getSkuItem((String) purchase.getSkus().get(0));
         if (skuItem != null && response.ownerType == ChatConfig.typeGiftIndex) {
            HashMap param = AppHelper.buildPurchaseParams(purchase);
            // The price is scaled by the discount before conversion. For example, 4990000 micros
            // at 0.5 gives 2495000, which is then passed to microsToSeconds.
            float discount = skuItem.getLogPurchasediscount();
            AnalyticsEvents.logFacebookPurchase(AppHelper.microsToSeconds((long) (skuItem.getPriceMicros() * discount)), skuItem.getCurrency(), param);
            // These keys are added after logFacebookPurchase has already been called with the same
            // map.
            param.put("extra_payment", "GOOGLEPAY");
            param.put("root", "restore");
            AnalyticsEvents.sendEvent("event_purchase", param);
         }
      }

      // Any exception while looking up the SKU or its price falls back to an event with no price
      // or currency.
      try {
         SkuItem skuItem = manager.getSkuItem((String) purchase.getSkus().get(0));
         if (skuItem != null) {
            String price = String.valueOf(AppHelper.microsToSeconds(skuItem.getPriceMicros()));
            AnalyticsEvents.trackBillingVerify(this.purchase, response, "restore", price, skuItem.getCurrency(), null, null, null);
         } else {
            AnalyticsEvents.trackBillingVerify(this.purchase, response, "restore", null, null, null, null, null);
         }
      } catch (Exception e) {
         AnalyticsEvents.trackBillingVerify(this.purchase, response, "restore", null, null, null, null, null);
      }

   }

   public PurchaseVerifyCallback(BillingManager2 manager, String type, com.android.billingclient.api.Purchase purchase) {
      this.manager = manager;
      this.type = type;
      this.purchase = purchase;
   }

}
