package app.billing;

import android.content.Context;
import android.text.TextUtils;

import account.SessionManager;
import app.analytics.AnalyticsTracker2;
import app.billing.listener.QueryListener;
import app.billing.listener.SetupListener;
import app.billing.result.BillingResult;
import app.installed.SkuCache;
import app.log.LifecycleProvider;
import app.report.PurchaseTracker;

import com.android.billingclient.api.e0_2;
import com.android.billingclient.api.j0_2;
import com.android.billingclient.api.w_2;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.billing.model.SkuItem;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

/**
 * Owns one billing connection used to restore unfinished in-app and subscription purchases, and a
 * lazily filled cache of SKU details keyed by SKU id.
 */
public final class BillingManager2 {
   public HashMap skuItems;
   public final BillingManager billingClient;
   public static BillingManager2 instance;

   public BillingManager2() {
      SetupListener setupListener = new SetupListener() {
         @Override
         public final void onSetupFinished(BillingResult billingResult) {
            // Nothing is restored when setup fails; the disconnect callback below is left empty,
            // so no reconnect is attempted here.
            if (billingResult.isSuccess()) {
               BillingManager2 manager = BillingManager2.this;
               InAppPurchasesListener inAppPurchasesListener = new InAppPurchasesListener(manager);
               BillingManager billingManager = manager.billingClient;
               billingManager.queryPurchases("inapp", inAppPurchasesListener);
               billingManager.queryPurchases("subs", new SubsPurchasesListener(manager));
               com.android.billingclient.api.b_2 client = billingManager.billingClient;
               // The history query needs a ready client; otherwise the listener gets the failure
               // result at once with a null list.
               boolean ready = client.b();
               PurchaseHistoryListener purchaseHistoryListener = billingManager.historyListener;
               // Query the subscription purchase history; report a failure when the client
               // is not ready or the request cannot be scheduled.
               if (!ready) {
                  AnalyticsTracker2 tracker = client.f;
                  com.android.billingclient.api.e_2 result = w_2.h;
                  tracker.log(LifecycleProvider.createEvent(2, 11, result));
                  purchaseHistoryListener.a(result, null);
               } else if (client.k(new j0_2(client, "subs", purchaseHistoryListener), 30000L,
                       new e0_2(client, purchaseHistoryListener), client.g()) == null) {
                  com.android.billingclient.api.e_2 result = client.i();
                  client.f.log(LifecycleProvider.createEvent(25, 11, result));
                  purchaseHistoryListener.a(result, null);
               }
            }
         }

         @Override
         public final void onServiceDisconnected() {
         }
      };
      QueryListener restoreCallback = new RestoreResultLogger();
      this.skuItems = null;
      Context context = MiApp.instance;
      String publicKey = context.getString(R.string.billing_public_key);
      this.billingClient = new BillingManager(context, publicKey);
      this.billingClient.setupListener = setupListener;
      this.billingClient.queryListener = restoreCallback;
      SessionManager.getInstance().addMainInfoListener(new BillingMainInfoListener());
   }

   /**
    * Restores each queried purchase by sending it for server verification. Null entries and
    * purchases with no product id are skipped, and only the first product id is used.
    */
   public static void restorePurchases(BillingManager2 manager, HashMap purchases, String type) {
      if (!purchases.isEmpty()) {
         for (com.android.billingclient.api.Purchase purchase : (Collection<com.android.billingclient.api.Purchase>) purchases.values()) {
            if (purchase != null && !purchase.c().isEmpty()) {
               // Only one-time purchases get a RESTORE tracking record; subscriptions go straight
               // to verification.
               if (TextUtils.equals(type, "inapp")) {
                  String sku = (String) purchase.c().get(0);
                  String orderId = purchase.a();
                  PurchaseTracker.track(0, sku, UUID.randomUUID().toString(), "RESTORE", orderId, BillingManager.responseCodeToString(0));
               }
               VerifyApi.verifyPurchase((String) purchase.c().get(0), purchase.b(), type, "", "", new PurchaseVerifyCallback(manager, type, purchase));
            }
         }
      }
   }

   /**
    * Double-checked lazy singleton; the constructor opens a billing connection, so it should be
    * built once.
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
    * Returns null for an empty SKU or when no cache is loaded. The disk cache is read only on the
    * first call; after that the map is kept even if it stayed empty, so the disk is not read
    * again.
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
            // The cache holds groups of SKU maps, flattened here into one lookup; later groups
            // overwrite earlier ones on duplicate ids.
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
