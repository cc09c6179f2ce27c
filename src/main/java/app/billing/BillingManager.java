/*
 * Wraps a store billing client so the app can connect with delayed automatic retries, load store
 * product details into a SKU cache keyed by placement, launch subscription purchases, consume
 * purchases and deliver signature-checked purchase results. The constructor builds the callback
 * objects the client calls back into, and they pass results on to the public listener fields the
 * caller sets. Nothing starts until connect() is called. After that, state and retryCount drive
 * scheduleReconnect, which reposts retryRunnable on the main-thread handler until the retry budget
 * is spent. release() sets disposed, cancels any pending retry, ends the connection and clears
 * most listeners.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.android.billingclient.api.n_2;
import com.facebook.s_2;
import com.facebook.t_2;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.utility.ResponseCache;
import com.google.gson.Gson;

import app.callbacks.ProductDetailsCallback;
import ui.gift.ApiExecutor;
import app.billing.listener.ConsumeListener;
import app.billing.listener.ErrorListener;
import app.billing.listener.PurchaseListener;
import app.billing.listener.QueryListener;
import app.billing.listener.SetupListener;
import app.installed.SkuCache;
import app.payment.GooglePayChannel;
import app.prefs.ConfigPreferences;
import io.reactivex.Completable;
import app.store.RechargeSource;
import app.tasks.BackgroundTask;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BillingManager {
    /**
     * Starts at STOP. connect() only proceeds from STOP, ERROR or DISCONNECTED, and
     * scheduleReconnect only retries from ERROR or DISCONNECTED, so reaching CONNECTED or
     * UNAVAILABLE ends the retry loop.
     */
    public ConnectionState	state = ConnectionState.STOP;
    /**
     * Wait before each reconnect attempt: 3 seconds, which is 3000 ms.
     */
    private static final long 	RETRY_DELAYED = TimeUnit.SECONDS.toMillis(3);
    /**
     * Retry budget when the manager was built from a context that is not an Activity.
     */
    private static final int	RETRY_MAX = 5;
    /**
     * Reconnect attempts left. retryRunnable subtracts one before each connect, and a successful
     * setup refills it. Starting at 5, repeated failures take it 5, 4, 3, 2, 1, 0, and the sixth
     * failure is not retried.
     */
    public int 	retryCount;
    public com.android.billingclient.api.b_2 billingClient;
    /**
     * Set by release(). scheduleReconnect checks it so that no retry is posted afterwards.
     */
    public final AtomicBoolean disposed = new AtomicBoolean(false);
    public SetupListener setupListener;
    public QueryListener queryListener;
    public PurchaseListener purchaseListener;
    public ErrorListener errorListener;
    public ConsumeListener consumeListener;
    public Handler handler;
    /**
     * True when the constructor got an Activity; such a manager gets one reconnect attempt instead
     * of RETRY_MAX.
     */
    public boolean activityContext = false;
    /**
     * Key that verifySignature checks every purchase in toPurchaseMap against; when it is empty,
     * no purchase verifies.
     */
    public String base64PublicKey;
    /**
     * Receives consumeAsync results started by consumePurchase and hands the token and response
     * code to queryListener.
     */
    public final ConsumeResponseListener consumeResponseListener;
    public final BillingClientStateListener connectionListener;
    public final SkuDetailsResponseListener skuDetailsCallback;
    public final PurchaseHistoryListener historyListener;
    /**
     * Posted by scheduleReconnect. Each run uses up one retry and calls connect().
     */
    public final Runnable retryRunnable;

    /**
     * Connection lifecycle as moved by connect(), the setup callbacks and release().
     */
    public enum ConnectionState {
        STOP,
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        UNAVAILABLE,
        ERROR
    }

    /**
     * Turns a billing response code into a label. For example, 7 gives "item_already_owned", and
     * an unlisted 12 gives "unknown response 12".
     */
    public static String responseCodeToString(int paramInt) {
        String str;
        switch (paramInt) {
            case 0:
                str = "Success";
                break;
            case -2:
                str = "feature_not_supported";
                break;
            case -1:
                str = "service_disconnected";
                break;
            case 1:
                str = "user_canceled";
                break;
            case 2:
                str = "service_unavailable";
                break;
            case 3:
                str = "billing_unavailable";
                break;
            case 4:
                str = "item_unavailable";
                break;
            case 5:
                str = "developer_error";
                break;
            case 6:
                str = "error";
                break;
            case 7:
                str = "item_already_owned";
                break;
            case 8:
                str = "item_not_owned";
                break;
            default:
                str = "unknown response " + paramInt;
                break;
        }

        return str;
    }

    /**
     * paramString is the base64 public key used to verify purchases. Passing an Activity limits
     * reconnects to one attempt.
     */
    public BillingManager(Context paramContext, String paramString) {
        this.consumeResponseListener = new ConsumeResponseListener() {
            @Override
            public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                int responseCode = billingResult.getResponseCode();
                if (BillingManager.this.queryListener != null) {
                    BillingManager.this.queryListener.onResult(new app.billing.result.BillingResult(purchaseToken, responseCode));
                }

            }
        };
        this.connectionListener = new BillingClientStateListener() {
            @Override
            public final void onBillingSetupFinished(BillingResult billingResult) {
                // Wraps the setup code so setupListener sees it before the state changes
                // below.
                app.billing.result.BillingResult result = new app.billing.result.BillingResult(null, billingResult.getResponseCode());
                if (BillingManager.this.setupListener != null) {
                    BillingManager.this.setupListener.onSetupFinished(result);
                }

                // Only code 0 refills retryCount. Code 3 sets UNAVAILABLE, which scheduleReconnect
                // never retries, while -1 and every other code lead to a retry if attempts remain.
                switch (result.responseCode) {
                case 0:
                    BillingManager.this.state = ConnectionState.CONNECTED;
                    BillingManager.this.retryCount = BillingManager.this.activityContext?1:RETRY_MAX;
                    break;
                case 3:
                    BillingManager.this.state = ConnectionState.UNAVAILABLE;
                    break;
                case -1:
                    BillingManager.this.state = ConnectionState.DISCONNECTED;
                    break;
                default:
                    BillingManager.this.state = ConnectionState.ERROR;
                    break;
                }

                // Called whatever the outcome; it posts a retry only when the state is ERROR or
                // DISCONNECTED.
                scheduleReconnect(BillingManager.this);
            }

            @Override
            public final void onBillingServiceDisconnected() {
                if (BillingManager.this.setupListener != null) {
                    BillingManager.this.setupListener.onServiceDisconnected();
                }
                // The state is set before scheduling so that scheduleReconnect sees DISCONNECTED
                // and posts a retry.
                BillingManager.this.state = ConnectionState.DISCONNECTED;
                scheduleReconnect(BillingManager.this);
            }
        };
        this.skuDetailsCallback = new SkuDetailsResponseListener() {
            @Override
            public final void onSkuDetailsResponse(BillingResult billingResult, List productDetailsList) {
                // Product details are only processed while errorListener is set, so after
                // release() late results are dropped.
                ErrorListener historyCallback = BillingManager.this.errorListener;
                if (historyCallback != null) {
                    // Maps each returned sku id to its store details; if an id repeats, the last
                    // one is kept.
                    HashMap hashMap = new HashMap();
                    if (productDetailsList != null && !productDetailsList.isEmpty()) {
                        for (SkuDetails productDetails : (List<SkuDetails>) productDetailsList) {
                            hashMap.put(productDetails.getSku(), productDetails);
                        }
                    }
                    int responseCode = billingResult.getResponseCode();
                    // Assumes errorListener is a GooglePayChannel.ErrorCallback.
                    SkuCache consumeCallback1 = ((GooglePayChannel.ErrorCallback) historyCallback).channel.skuCache;
                    boolean isSuccess = responseCode == 0;
                    if (!isSuccess) {
                        // When the query fails the merge below is skipped, but the listener still
                        // receives the current skusByPlacement and the cache still stores it.
                        hashMap = null;
                    }
                    HashMap skuMap = consumeCallback1.skusByPlacement;
                    if (hashMap != null && !hashMap.isEmpty()) {
                        HashMap allSkuMap = SkuCache.getCachedSkus();
                        // For each placement in the cached SKUs, only ids the store returned are
                        // merged. Example: the store returns a and b, and placement P has a and c
                        // cached; only a is written into skusByPlacement under P.getValue(), and c
                        // keeps its earlier entry.
                        for (RechargeSource rechargeSource : (Set<RechargeSource>) allSkuMap.keySet()) {
                            Map allSkuList = (Map) allSkuMap.get(rechargeSource);
                            if (allSkuList != null && !allSkuList.isEmpty()) {
                                for (String skuId : (Set<String>) allSkuList.keySet()) {
                                    if (hashMap.get(skuId) == null) {
                                        continue;
                                    }
                                    Map skuList = (Map) skuMap.get(rechargeSource.getValue());
                                    if (skuList == null) {
                                        skuList = new HashMap();
                                    }
                                    SkuItem skuItem = new SkuItem();
                                    VCProto.IabSku bsi = (VCProto.IabSku) allSkuList.get(skuId);
                                    // With no cached IabSku the id maps to an empty SkuItem, and
                                    // no store details are merged into it.
                                    if (bsi != null) {
                                        skuItem = SkuItem.parse(bsi).mergeStoreSku((SkuDetails) hashMap.get(skuId));
                                    }
                                    skuList.put(skuId, skuItem);
                                    skuMap.put(rechargeSource.getValue(), skuList);
                                }
                            }
                        }
                        // HashMap order is unspecified, so the currency is read from whichever
                        // returned product comes first.
                        SkuDetails productDetails1 = (SkuDetails) ((Map.Entry) hashMap.entrySet().iterator().next()).getValue();
                        // The background task runs only when the currency is non-empty and differs
                        // from the stored gp_currency value.
                        if (productDetails1 != null && !TextUtils.isEmpty(productDetails1.getPriceCurrencyCode()) && !TextUtils.equals(ConfigPreferences.getInstance().readString("gp_currency"), productDetails1.getPriceCurrencyCode())) {
                            ConfigPreferences.getInstance().putString("gp_currency", productDetails1.getPriceCurrencyCode());
                            ApiExecutor.execute(Completable.create(new BackgroundTask(12)), new s_2(12), new t_2(15));
                        }
                    }

                    if (consumeCallback1.listener != null) {
                        consumeCallback1.listener.updateSkuList(skuMap);
                    }

                    // The whole placement map is saved as JSON bytes under cache_key_bsi after
                    // every response that arrives while errorListener is set.
                    ResponseCache.getInstance().writeBytes("cache_key_bsi", new Gson().toJson(skuMap).getBytes());
                }

            }
        };
        this.historyListener = new PurchaseHistoryListener(this);
        this.retryRunnable = new Runnable() {
            @Override
            public final void run() {
                // The decrement comes before connect(), so an attempt is counted even when
                // connect() returns early because of the current state.
                BillingManager.this.retryCount--;
                BillingManager.this.connect();
            }
        };

        base64PublicKey = paramString;
        boolean isAppCtx = paramContext instanceof Activity;
        // Sets activityContext and picks the retry budget: 1 for an Activity, RETRY_MAX (5)
        // otherwise.
        retryCount = (activityContext = isAppCtx) ? 1 : RETRY_MAX;

        // Retries are posted to the main looper, so a connect() triggered by retryRunnable runs on
        // the main thread.
        handler = new Handler(Looper.getMainLooper());

        Context appContext = paramContext.getApplicationContext();
        // A context with no application context is rejected before the client is built.
        if (appContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        // The client gets the application context and a callback for new purchases.
        billingClient = new com.android.billingclient.api.b_2(appContext, ((paramObject, purchasesList) -> {
            if (purchaseListener != null)
            {
                // New purchases go to purchaseListener only after signature checks; unverified
                // ones are left out of the map.
                purchaseListener.onPurchaseResult(new app.billing.result.BillingResult(toPurchaseMap(purchasesList), paramObject.getResponseCode()));
            }
        }));
    }

    public static void scheduleReconnect(BillingManager bm) {
        // Posts no retry after release() or once retryCount reaches 0. The states CONNECTING,
        // CONNECTED, UNAVAILABLE and STOP are left alone.
        if (!bm.disposed.get() && bm.retryCount > 0) {
            switch (bm.state) {
            case ERROR:
            case DISCONNECTED:
                // Removing the pending runnable first keeps at most one retry waiting when both
                // the setup and disconnect callbacks fire.
                bm.handler.removeCallbacks(bm.retryRunnable);
                bm.handler.postDelayed(bm.retryRunnable, RETRY_DELAYED);
                break;
            default:
                break;
            }
        }
    }

    /**
     * paramString is the product type passed to queryPurchasesAsync. The listener gets the
     * purchases whatever the result code is.
     */
    public final void queryPurchases(String paramString, n_2 paramListener) {
        try {
            this.billingClient.queryPurchasesAsync(paramString, (billingResult, purchases) -> paramListener.a(purchases));
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Calls made while CONNECTING or CONNECTED, or after UNAVAILABLE, are ignored. The result of a
     * started connection arrives in connectionListener.
     */
    public final void connect() {
        switch (state) {
        case STOP:
        case ERROR:
        case DISCONNECTED:
            break;
        default:
            return;
        }

        // CONNECTING is set before startConnection so that a second connect() during setup is
        // ignored.
        state = ConnectionState.CONNECTING;
        billingClient.startConnection(connectionListener);
    }

    public final void release() {
        // disposed is set before the runnable is removed, so a setup callback that arrives during
        // release cannot post a new retry.
        disposed.set(true);
        handler.removeCallbacks(retryRunnable);
        try {
            // A failure while ending the connection is printed and does not stop the rest of the
            // cleanup.
            if (billingClient != null) {
                billingClient.endConnection();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        state = ConnectionState.STOP;
        setupListener = null;
        queryListener = null;
        purchaseListener = null;
        // consumeListener is not cleared here, so history results can still reach it after
        // release.
        errorListener = null;
    }

    /**
     * Both checks throw before the client is called. The outcome comes back through
     * consumeResponseListener to queryListener.
     */
    public final void consumePurchase(Purchase purchase) {
        if (purchase == null) {
            throw new IllegalArgumentException("purchase is null, cannot consume.");
        }

        String token = purchase.getPurchaseToken();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
        billingClient.consumeAsync(consumeParams, consumeResponseListener);
    }

    public final void subscribe(Context context, SkuItem skuItem) {
        // This check comes first, so a context that is not an Activity throws even when the client
        // or skuItem is null.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("invalid context to subscribe sku.");
        }

        // A missing client or item returns without any listener callback.
        if (this.billingClient == null || skuItem == null) {
            return;
        }
        SkuDetails productDetails = skuItem.getSkuDetail();
        // With cached details the flow starts at once; otherwise the "subs" product is queried
        // first and ProductDetailsCallback carries on with its details.
        if (productDetails != null) {
            BillingFlowParams offerDetails1 = BillingFlowParams.newBuilder().setSkuDetails(productDetails).build();
            handleLaunchResponse(this.billingClient.launchBillingFlow((Activity)context, offerDetails1).getResponseCode());
        } else {
            ArrayList idList = new ArrayList(1);
            idList.add(skuItem.getProductId());
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(idList).setType("subs").build();
            billingClient.querySkuDetailsAsync(params, new ProductDetailsCallback(3, this, context));
        }
    }

    // Checks the RSA signature of the purchase data against the app's public key.
    private static boolean verifySignature(String gBase64PublicKey, String data, String base64Signature) {
        // If the key, the data or the signature is empty, the purchase counts as unverified.
        if (TextUtils.isEmpty(data) || TextUtils.isEmpty(gBase64PublicKey) || TextUtils.isEmpty(base64Signature)) {
            return false;
        }

        PublicKey key;
        try {
            byte[] decodedKey = Base64.decode(gBase64PublicKey, Base64.DEFAULT);
            KeyFactory keyfactoryPublic = KeyFactory.getInstance("RSA");
            key = keyfactoryPublic.generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException e) {
            throw new IllegalArgumentException(e);
        }

        byte[] signature;
        try {
            signature = Base64.decode(base64Signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return false;
        }

        try {
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // The signature is checked with SHA1withRSA over the raw purchase JSON, encoded as
            // bytes in the platform default charset.
            sig.update(data.getBytes());
            return sig.verify(signature);
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            return false;
        }
    }

    /**
     * Keys each verified purchase by its first sku. A null or empty list gives an empty map.
     */
    public final HashMap toPurchaseMap(List purchaseList) {
        HashMap consumeMap = new HashMap();
        if (purchaseList != null && purchaseList.size() > 0) {
            for (Purchase purchase : (List<Purchase>) purchaseList) {
                String gBase64PublicKey = base64PublicKey;
                String originalData = purchase.getOriginalJson();
                String signature = purchase.getSignature();
                if (verifySignature(gBase64PublicKey, originalData, signature) && purchase.getSkus().size() > 0) {
                    // If two verified purchases share a first sku, only the later one is kept;
                    // purchases with no sku are dropped.
                    consumeMap.put((String) purchase.getSkus().get(0), purchase);
                }
            }
        }

        return consumeMap;
    }

    /**
     * Only failures are forwarded, as a result with no purchase map. Code 0 means the flow
     * started, and its outcome arrives later through the purchase callback.
     */
    public final void handleLaunchResponse(int responseCode) {
        if (responseCode != 0 && purchaseListener != null) {
            PurchaseListener consumeCallback = this.purchaseListener;
            app.billing.result.BillingResult result = new app.billing.result.BillingResult(null, responseCode);
            consumeCallback.onPurchaseResult(result);
        }
    }

}
