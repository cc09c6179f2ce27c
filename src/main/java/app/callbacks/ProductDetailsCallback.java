/*
 * Receives the store's answer to a product-details query and starts the purchase flow with the
 * first product found. Every path ends in exactly one call to manager.handleLaunchResponse: with
 * the query's error code, with ITEM_UNAVAILABLE for an empty answer, or with the code
 * launchBillingFlow returns.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import app.billing.BillingManager;

/**
 * The store's details of a product asked for just before buying it: the purchase flow starts with
 * them (2: a one-time product, 3: a subscription). Without details the failure goes to the
 * manager's purchase listener.
 */
public final class ProductDetailsCallback implements SkuDetailsResponseListener {
    public final int id;
    public final BillingManager manager;
    public final Context context;

    public ProductDetailsCallback(int id, BillingManager manager, Context context) {
        this.id = id;
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> details) {
        // Ids 2 and 3 run the same steps; any other id throws, so a wrong id shows up on the first
        // answer.
        switch (id) {
            case 2:
            case 3:
                int code = billingResult.getResponseCode();
                if (code != BillingClient.BillingResponseCode.OK) {
                    manager.handleLaunchResponse(code);
                } else if (details == null || details.isEmpty()) {
                    manager.handleLaunchResponse(BillingClient.BillingResponseCode.ITEM_UNAVAILABLE);
                } else {
                    // Only the first details entry is bought.
                    BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details.get(0)).build();
                    // context must be an Activity, or the cast throws before any response code is
                    // reported.
                    manager.handleLaunchResponse(manager.billingClient.launchBillingFlow((Activity) context, params).getResponseCode());
                }
                break;
            default:
                throw new IllegalStateException("ProductDetailsCallback " + id);
        }
    }
}
