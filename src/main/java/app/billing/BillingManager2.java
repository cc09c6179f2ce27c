/*
 * Restores past Google Play purchases. A singleton builds a BillingManager whose setup callback
 * queries in-app and subscription purchases once setup succeeds. Each result list comes back
 * through InAppPurchasesListener or SubsPurchasesListener to restorePurchases. That method reports
 * in-app items to PurchaseTracker and sends every purchase to server verification, with a
 * PurchaseVerifyCallback handling the answer. The class also registers a BillingMainInfoListener
 * with the session and answers SkuItem lookups from a disk cache that is read once.
 */
package app.billing;

import android.content.Context;
import android.text.TextUtils;

import account.SessionManager;
import app.billing.listener.QueryListener;
import app.billing.listener.SetupListener;
import app.billing.result.BillingResult;
import app.installed.SkuCache;
import billing.payment.PurchaseTracker;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.model.SkuItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

public final class BillingManager2 {
   /**
    * SKU-to-SkuItem map built from the disk cache. It stays null until the first getSkuItem call
    * with a non-empty SKU.
    */
   public HashMap skuItems;
   public final BillingManager billingClient;
   /**
    * Assigned once by getInstance and reused after that.
    */
   public static BillingManager2 instance;

   public BillingManager2() {
      SetupListener setupListener = new SetupListener() {
         @Override
         public final void onSetupFinished(BillingResult billingResult) {
            // Purchase queries start only after a successful setup. A failed setup restores
            // nothing, and a disconnect does nothing either.
            if (billingResult.isSuccess()) {
               BillingManager2 manager = BillingManager2.this;
               InAppPurchasesListener inAppPurchasesListener = new InAppPurchasesListener(manager);
               BillingManager billingManager = manager.billingClient;
               billingManager.queryPurchases("inapp", inAppPurchasesListener);
               billingManager.queryPurchases("subs", new SubsPurchasesListener(manager));
               // Query the subscription purchase history.
               billingManager.billingClient.queryPurchaseHistoryAsync("subs", billingManager.historyListener);
            }
         }

         @Override
         public final void onServiceDisconnected() {
         }
      };
      // Receives billing query results and logs each one as a restore consume event.
      QueryListener restoreCallback = new RestoreResultLogger();
      this.skuItems = null;
      Context context = MiApp.instance;
      String publicKey = context.getString(R.string.billing_public_key);
      this.billingClient = new BillingManager(context, publicKey);
      this.billingClient.setupListener = setupListener;
      this.billingClient.queryListener = restoreCallback;
      // Every construction adds another listener, so creating the object only through getInstance
      // keeps this to a single registration.
      SessionManager.getInstance().addMainInfoListener(new BillingMainInfoListener());
   }

   /**
    * Skips null purchases and purchases with no SKU, and uses only the first SKU of each one.
    * In-app purchases are also reported to PurchaseTracker with code 0, a new random UUID per
    * purchase and RESTORE. Both types are then verified with an empty sourceType and sid.
    */
   public static void restorePurchases(BillingManager2 manager, HashMap purchases, String type) {
      if (!purchases.isEmpty()) {
         for (com.android.billingclient.api.Purchase purchase : (Collection<com.android.billingclient.api.Purchase>) purchases.values()) {
            if (purchase != null && !purchase.getSkus().isEmpty()) {
               if (TextUtils.equals(type, "inapp")) {
                  String sku = (String) purchase.getSkus().get(0);
                  String orderId = purchase.getOrderId();
                  PurchaseTracker.reportGooglePay(0, sku, UUID.randomUUID().toString(), "RESTORE", orderId, BillingManager.responseCodeToString(0));
               }
               VerifyApi.verifyPurchase((String) purchase.getSkus().get(0), purchase.getPurchaseToken(), type, "", "", new PurchaseVerifyCallback(manager, type, purchase));
            }
         }
      }
   }

   /**
    * Double-checked locking: the lock is taken only while no instance exists, and the null test is
    * repeated inside it so that two threads cannot both construct one.
    */
   public static BillingManager2 getInstance() {
      if (instance == null) {
         synchronized (BillingManager2.class) {
            if (instance == null) {
               instance = new BillingManager2();
            }
         }
      }

      return instance;
   }

   /**
    * Returns null for an empty SKU, an empty or missing cache, or an unknown SKU. The map is
    * created before the disk read, so an empty cache leaves an empty non-null map and later calls
    * never read the disk again.
    */
   public final SkuItem getSkuItem(String sku) {
      if (TextUtils.isEmpty(sku)) {
         return null;
      } else {
         if (this.skuItems == null) {
            this.skuItems = new HashMap<>();
            new HashSet<>();
            new HashMap<>();
            Map cached = SkuCache.loadFromDisk();
            if (cached == null || cached.isEmpty()) {
               return null;
            }
            // Each cache value is a group of SKU entries. Groups are merged into one map, and on a
            // duplicate SKU a later group overwrites an earlier one.
            for (Map group : (Collection<Map>) cached.values()) {
               if (group != null && !group.isEmpty()) {
                  this.skuItems.putAll(group);
               }
            }
         }

         HashMap map = this.skuItems;
         if (map != null && !map.isEmpty()) {
            return (SkuItem) this.skuItems.get(sku);
         } else {
            return null;
         }
      }
   }
}
