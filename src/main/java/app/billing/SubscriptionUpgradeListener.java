/*
 * Continues a subscription change once product details for the new SKU arrive. It appends the
 * first returned SkuDetails to the caller's purchases list, then launches a billing flow that
 * replaces the subscription whose purchase token is oldSku. An empty lookup and any launch failure
 * go through BillingManager.handleLaunchResponse to the purchase listener. The stored context must
 * be an Activity, because the launch casts it to one.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionUpgradeListener implements SkuDetailsResponseListener {
    public final Context context;
    public final BillingManager manager;
    public final String oldSku;
    /**
     * The caller's list; each non-empty lookup appends its first SkuDetails to it.
     */
    public final List purchases;

    public SubscriptionUpgradeListener(BillingManager billingManager, ArrayList arrayList, String str, Context context) {
        this.manager = billingManager;
        this.purchases = arrayList;
        this.oldSku = str;
        this.context = context;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> productList) {
        // An empty lookup is reported as code 3 through handleLaunchResponse and no flow is launched.
        if (productList == null || productList.isEmpty()) {
            this.manager.handleLaunchResponse(3);
            return;
        }
        // Only the first returned product is used.
        SkuDetails skuDetails = productList.get(0);
        this.purchases.add(skuDetails);
        String oldSku = this.oldSku;
        boolean isEmpty = true ^ TextUtils.isEmpty(oldSku);
        // TextUtils.isEmpty(null) is true, so this flag is always false. A non-empty oldSku
        // therefore launches the flow, and an empty one reaches the final throw.
        boolean isEmpty2 = true ^ TextUtils.isEmpty(null);
        if (isEmpty && isEmpty2) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        } else if (isEmpty || isEmpty2) {
            // The subscription held under oldSku (its purchase token) is replaced by the new one.
            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
                    .setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldSkuPurchaseToken(oldSku).build()).build();
            // handleLaunchResponse forwards only non-zero launch codes, so a successful launch
            // reports nothing here.
            this.manager.handleLaunchResponse(this.manager.billingClient.launchBillingFlow((Activity) this.context, flowParams).getResponseCode());
        } else {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }
    }
}
