/*
 * Handles purchase history responses for BillingManager, doing nothing unless the manager's
 * consumeListener is set. It collects the records by first sku, then casts the listener to
 * GooglePayChannel.HistoryCallback and, if that channel's skusByPlacement is non-empty, passes the
 * map to the channel's updateSkuList.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.billing.listener.ConsumeListener;
import app.payment.GooglePayChannel;

public final class PurchaseHistoryListener implements PurchaseHistoryResponseListener {
    public final BillingManager billingManager;

    public PurchaseHistoryListener(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public final void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryList) {
        // Responses are ignored while consumeListener is null.
        ConsumeListener productCallback = this.billingManager.consumeListener;
        if (productCallback != null) {
            HashMap hashMap = new HashMap();
            if (!(purchaseHistoryList == null || purchaseHistoryList.isEmpty())) {
                for (PurchaseHistoryRecord purchaseHistoryRecord : purchaseHistoryList) {
                    if (!purchaseHistoryRecord.getSkus().isEmpty()) {
                        // Records with no sku are skipped; when a first sku repeats, the last
                        // record is kept.
                        hashMap.put((String) purchaseHistoryRecord.getSkus().get(0), purchaseHistoryRecord);
                    }
                }
            }
            int responseCode = billingResult.getResponseCode();
            // If consumeListener is any other ConsumeListener type, this cast throws
            // ClassCastException.
            GooglePayChannel.HistoryCallback historyCallback = (GooglePayChannel.HistoryCallback) productCallback;
            int counter = GooglePayChannel.counter;
            Objects.toString(hashMap);
            GooglePayChannel channel = historyCallback.channel;
            // An empty placement map is not passed on, so the channel keeps its current list.
            if (!channel.skuCache.skusByPlacement.isEmpty()) {
                channel.updateSkuList(channel.skuCache.skusByPlacement);
            }
        }
    }
}
