package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.api.ApiState;

/**
 * Stand-in for the Play billing client (the library's client implementation the app builds): no
 * store runs here. It connects at once, knows the products the API stand-in sells (at the prices
 * that server lists, in USD), and takes no payment: every purchase flow ends with USER_CANCELED
 * and nothing is owned. Only a test's own call to {@link #payNextPurchase(String)} makes the next
 * flow end with a purchase; that purchase carries no store signature.
 */
public final class b_2 extends BillingClient {
    /** Purchases a test made through payNextPurchase, by token. */
    static final Map<String, Purchase> owned = new LinkedHashMap<>();
    static String nextPurchaseToken;

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int state = ConnectionState.DISCONNECTED;

    public b_2(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** A test's call: the next purchase flow ends paid, with a purchase of this token. */
    public static synchronized void payNextPurchase(String purchaseToken) {
        nextPurchaseToken = purchaseToken;
    }

    /** A test's call: forgets the purchases and an armed payment. */
    public static synchronized void reset() {
        owned.clear();
        nextPurchaseToken = null;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static String typeOf(String sku) {
        return sku.startsWith("vip") ? SkuType.SUBS : SkuType.INAPP;
    }

    @Override
    public boolean isReady() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public int getConnectionState() {
        return state;
    }

    @Override
    public void startConnection(BillingClientStateListener stateListener) {
        state = ConnectionState.CONNECTED;
        handler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override
    public void endConnection() {
        state = ConnectionState.CLOSED;
    }

    /**
     * Reports every feature as supported; Play's client answers FEATURE_NOT_SUPPORTED for a
     * feature the device's store lacks.
     */
    @Override
    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.OK);
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        if (!isReady()) {
            handler.post(() -> detailsListener.onSkuDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), new ArrayList<>()));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String[] product : ApiState.PRODUCTS) {
            String sku = product[0];
            if (params.getSkusList().contains(sku) && typeOf(sku).equals(params.getSkuType())) {
                try {
                    JSONObject json = new JSONObject();
                    json.put("productId", sku);
                    json.put("type", typeOf(sku));
                    json.put("title", sku);
                    json.put("price", "$" + product[2]);
                    json.put("price_amount_micros", Math.round(Double.parseDouble(product[2]) * 1000000));
                    json.put("price_currency_code", "USD");
                    details.add(new SkuDetails(json.toString()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        handler.post(() -> detailsListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        ArrayList<SkuDetails> details = params.zzj();
        if (details == null || details.isEmpty()) {
            return result(BillingResponseCode.DEVELOPER_ERROR);
        }
        String sku = details.get(0).getSku();
        String token;
        synchronized (b_2.class) {
            token = nextPurchaseToken;
            nextPurchaseToken = null;
        }
        if (token == null) {
            handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
            return result(BillingResponseCode.OK);
        }
        Purchase purchase;
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA." + UUID.randomUUID());
            json.put("packageName", context.getPackageName());
            json.put("productId", sku);
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", token);
            json.put("autoRenewing", SkuType.SUBS.equals(typeOf(sku)));
            purchase = new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        synchronized (b_2.class) {
            owned.put(token, purchase);
        }
        List<Purchase> purchases = new ArrayList<>();
        purchases.add(purchase);
        handler.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases));
        return result(BillingResponseCode.OK);
    }

    private List<Purchase> ownedOf(String type) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (b_2.class) {
            for (Purchase purchase : owned.values()) {
                if (typeOf(purchase.getSkus().get(0)).equals(type)) {
                    purchases.add(purchase);
                }
            }
        }
        return purchases;
    }

    /**
     * Answers OK with the owned purchases even when not connected; Play's client reports
     * SERVICE_DISCONNECTED then.
     */
    @Override
    public Purchase.PurchasesResult queryPurchases(String type) {
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), ownedOf(type));
    }

    @Override
    public void queryPurchasesAsync(String type, PurchasesResponseListener purchasesListener) {
        List<Purchase> purchases = ownedOf(type);
        handler.post(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), purchases));
    }

    /**
     * Lists only purchases still owned, so a consumed one drops out; Play's history keeps consumed
     * purchases.
     */
    @Override
    public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener historyListener) {
        List<PurchaseHistoryRecord> records = new ArrayList<>();
        try {
            for (Purchase purchase : ownedOf(type)) {
                records.add(new PurchaseHistoryRecord(purchase.getOriginalJson(), purchase.getSignature()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(() -> historyListener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), records));
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        if (!isReady()) {
            handler.post(() -> consumeListener.onConsumeResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), params.getPurchaseToken()));
            return;
        }
        Purchase removed;
        synchronized (b_2.class) {
            removed = owned.remove(params.getPurchaseToken());
        }
        int code = removed != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        handler.post(() -> consumeListener.onConsumeResponse(result(code), params.getPurchaseToken()));
    }

    /**
     * Reports OK for any token, connected or not; Play's client answers SERVICE_DISCONNECTED when
     * not connected.
     */
    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        handler.post(() -> ackListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    @Override
    public void launchPriceChangeConfirmationFlow(Activity activity, PriceChangeFlowParams params,
            PriceChangeConfirmationListener priceListener) {
        // Shows no dialog and reports OK at once.
        handler.post(() -> priceListener.onPriceChangeConfirmationResult(result(BillingResponseCode.OK)));
    }
}
