/*
 * Receives the in-app purchase list from the billing query. It turns the list into a map with
 * toPurchaseMap and passes it to restorePurchases as type inapp.
 */
package app.billing;

import com.android.billingclient.api.n_2;

import java.util.List;

public final class InAppPurchasesListener implements n_2 {
   public final BillingManager2 manager;

   public InAppPurchasesListener(BillingManager2 manager) {
      this.manager = manager;
   }

   @Override
   public final void a(List purchases) {
      BillingManager2 manager = this.manager;
      BillingManager2.restorePurchases(manager, manager.billingClient.toPurchaseMap(purchases), "inapp");
   }
}
