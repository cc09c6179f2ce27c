package app.billing;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for the product lookup behind a subscription switch: it builds the flow for the first
 * returned product and replaces the subscription held under oldSku.
 */
public final class SubscriptionUpgradeListener implements ProductDetailsResponseListener {
    public final Context context;
    public final BillingManager manager;
    public final String oldSku;
    public final List purchases;

    public SubscriptionUpgradeListener(BillingManager billingManager, ArrayList arrayList, String str, Context context) {
        this.manager = billingManager;
        this.purchases = arrayList;
        this.oldSku = str;
        this.context = context;
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, ArrayList productList) {
        // An empty lookup is reported as code 3 through notifyError and no flow is launched.
        if (productList.isEmpty()) {
            this.manager.notifyError(3);
            return;
        }
        // Only the first product is used; any others in the list are ignored.
        ProductDetails skuDetails = (ProductDetails) productList.get(0);
        // Token of the first offer whose "a" field is empty; stays empty when there is none.
        String offerToken = "";
        List offers = skuDetails.i;
        if (offers != null) {
            for (ProductDetails.SubscriptionOfferDetails offerDetail : (List<ProductDetails.SubscriptionOfferDetails>) offers) {
                if (TextUtils.isEmpty(offerDetail.a)) {
                    offerToken = offerDetail.b;
                    break;
                }
            }
        }
        BillingFlowParams.ProductDetailsParams.Builder offerDetails = new BillingFlowParams.ProductDetailsParams.Builder();
        offerDetails.setProductDetails(skuDetails);
        // An empty token is passed on as is when no offer matched.
        offerDetails.b = offerToken;
        BillingFlowParams.ProductDetailsParams productParams = offerDetails.a();
        // The list was handed in by the caller and is appended to, not copied, so it ends up
        // holding the new entry.
        this.purchases.add(productParams);
        String oldSku = this.oldSku;
        boolean isEmpty = true ^ TextUtils.isEmpty(oldSku);
        // The external transaction id is always null here, so isEmpty2 is always false and only
        // oldSku decides the branch: non-empty launches, empty throws below.
        boolean isEmpty2 = true ^ TextUtils.isEmpty(null);
        if (isEmpty && isEmpty2) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        } else if (isEmpty || isEmpty2) {
            BillingFlowParams.SubscriptionUpdateParams oldPurchase = new BillingFlowParams.SubscriptionUpdateParams();
            // Both mode fields are left at 0 and the token field b at null; only the old sku value
            // a is carried into the builder.
            oldPurchase.c = 0;
            oldPurchase.d = 0;
            oldPurchase.b = null;
            oldPurchase.a = oldSku;
            BillingFlowParams.Builder flowBuilder = new BillingFlowParams.Builder();
            flowBuilder.setProductDetailsParamsList(this.purchases);
            BillingFlowParams.SubscriptionUpdateParams.Builder oldPurchaseBuilder = new BillingFlowParams.SubscriptionUpdateParams.Builder();
            oldPurchaseBuilder.a = oldPurchase.a;
            oldPurchaseBuilder.d = oldPurchase.c;
            oldPurchaseBuilder.e = oldPurchase.d;
            oldPurchaseBuilder.b = oldPurchase.b;
            flowBuilder.b = oldPurchaseBuilder;
            BillingFlowParams flowParams = flowBuilder.a();
            // notifyError forwards only non-zero launch codes, so a successful launch reports
            // nothing here.
            this.manager.notifyError(this.manager.billingClient.launchBillingFlow((Activity) this.context, flowParams).a);
        } else {
            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
        }
    }
}
