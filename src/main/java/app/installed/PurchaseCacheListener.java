/*
 * SkuCache.refresh passes its own live map to updateSkuList rather than a copy, and
 * MainInfoUpdateListener calls querySkuDetails once main info has arrived.
 */
package app.installed;

import com.android.billingclient.api.Purchase;
import com.galtavik.happy.module.billing.model.SkuItem;

import java.util.HashMap;
import java.util.Map;

/** Told what the sku cache holds: the priced skus of each placement and the purchases held. */
public interface PurchaseCacheListener {
    void updateSkuList(HashMap<Integer, Map<String, SkuItem>> skuMap);

    void updatePurchases(Map<String, Purchase> purchaseMap);

    /** Asks the store for the prices of the skus the server sells. */
    void querySkuDetails();
}
