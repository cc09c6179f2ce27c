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
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.c0_2;
import com.android.billingclient.api.d0_2;
import com.android.billingclient.api.w_2;
import com.facebook.s_2;
import com.facebook.t_2;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.utility.ResponseCache;

import app.callbacks.ProductDetailsCallback;
import ui.gift.ApiExecutor;
import app.json.JsonUtils;
import app.listeners.ConsumeListener;
import app.listeners.ErrorListener;
import app.listeners.PurchaseListener;
import app.listeners.QueryListener;
import app.listeners.SetupListener;
import app.logevents.BillingLogEvents;
import app.logging.BillingLogger;
import app.payment.GooglePayChannel;
import app.prefs.ConfigPreferences;
import app.results.CallbackResult;
import app.sku.ConsumeCallback;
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

/**
 * Wraps the billing client with reconnects: up to RETRY_MAX retries 3 s apart, or a single retry
 * when created from an Activity.
 */
public final class BillingManager {
    public ConnectionState	state = ConnectionState.STOP;
    private static final long 	RETRY_DELAYED = TimeUnit.SECONDS.toMillis(3);
    private static final int	RETRY_MAX = 5;
    public int 	retryCount;
    public com.android.billingclient.api.b_2 billingClient;
    public final AtomicBoolean disposed = new AtomicBoolean(false);
    public SetupListener connectionCallback;
    public QueryListener purchaseCallback;
    public PurchaseListener skuDetailsCallback;
    public ErrorListener historyCallback;
    public ConsumeListener productCallback;
    public Handler handler;
    public boolean activityContext = false;
    public String base64PublicKey;
    public final ConsumeResponseListener consumeListener;
    public final BillingClientStateListener connectionListener;
    public final ProductDetailsResponseListener queryListener;
    public final PurchaseHistoryListener historyListener;
    public final Runnable retryRunnable;

    public enum ConnectionState {
        STOP,
        CONNECTING,
        CONNECTED,
        DISCONNECTED,
        UNAVAILABLE,
        ERROR
    }

    /**
     * Turns a billing response code into a log label; any code outside -2..8 becomes "unknown
     * response " plus the number.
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
                str = android.support.v4.media.a_2.c("unknown response ", paramInt);
                break;
        }

        return str;
    }

    public BillingManager(Context paramContext, String paramString) {
        this.consumeListener = new ConsumeResponseListener() {
            @Override
            public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                int responseCode = billingResult.a;
                if (BillingManager.this.purchaseCallback != null) {
                    BillingManager.this.purchaseCallback.onResult(new CallbackResult(purchaseToken, responseCode));
                }

            }
        };
        this.connectionListener = new BillingClientStateListener() {
            @Override
            public final void onBillingSetupFinished(BillingResult billingResult) {
                // Wraps the setup code so connectionCallback sees it before the state changes
                // below.
                CallbackResult result = new CallbackResult(billingResult.a, 1);
                if (BillingManager.this.connectionCallback != null) {
                    BillingManager.this.connectionCallback.onResult(result);
                }

                switch (result.code) {
                case 0:
                    BillingManager.this.state = ConnectionState.CONNECTED;
                    // A successful connection resets the retry budget, so later disconnects get a
                    // fresh set of retries.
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

                // Called for every setup result, but only ERROR and DISCONNECTED queue a retry;
                // UNAVAILABLE (code 3) is never retried.
                scheduleReconnect(BillingManager.this);
            }
        };
        this.queryListener = new ProductDetailsResponseListener() {
            @Override
            public final void onProductDetailsResponse(BillingResult billingResult, ArrayList productDetailsList) {
                // Product details are only processed while historyCallback is set, so after
                // release() late results are dropped.
                ErrorListener historyCallback = BillingManager.this.historyCallback;
                if (historyCallback != null) {
                    HashMap hashMap = new HashMap();
                    if (!productDetailsList.isEmpty()) {
                        for (ProductDetails productDetails : (ArrayList<ProductDetails>) productDetailsList) {
                            hashMap.put(productDetails.c, productDetails);
                        }
                    }
                    int responseCode = billingResult.a;
                    // Assumes historyCallback is a GooglePayChannel.ErrorCallback.
                    ConsumeCallback consumeCallback1 = ((GooglePayChannel.ErrorCallback) historyCallback).channel.consumeCallback;
                    boolean isSuccess = responseCode == 0;
                    if (!isSuccess) {
                        // A non-zero response drops the fetched details, but listeners still get
                        // the current map and the cache is still rewritten.
                        hashMap = null;
                    }
                    HashMap skuMap = consumeCallback1.skusByPlacement;
                    if (hashMap != null && !hashMap.isEmpty()) {
                        HashMap allSkuMap = ConsumeCallback.buildSkusByPlacement();
                        for (RechargeSource rechargeSource : (Set<RechargeSource>) allSkuMap.keySet()) {
                            Map allSkuList = (Map) allSkuMap.get(rechargeSource);
                            if (allSkuList != null && !allSkuList.isEmpty()) {
                                for (String skuId : (Set<String>) allSkuList.keySet()) {
                                    // Server SKUs with no matching store product are skipped, so
                                    // only SKUs known to both sides are shown.
                                    if (hashMap.get(skuId) == null) {
                                        continue;
                                    }
                                    Map skuList = (Map) skuMap.get(rechargeSource.getValue());
                                    if (skuList == null) {
                                        // A new placement map is created on demand and put back
                                        // under the placement key below.
                                        skuList = new HashMap();
                                    }
                                    SkuItem skuItem = new SkuItem();
                                    VCProto.IabSku bsi = (VCProto.IabSku) allSkuList.get(skuId);
                                    if (bsi != null) {
                                        // Without server data for the id the entry stays an empty
                                        // SkuItem.
                                        skuItem = SkuItem.parse(bsi).mergeStoreSku((ProductDetails) hashMap.get(skuId));
                                    }
                                    skuList.put(skuId, skuItem);
                                    skuMap.put(rechargeSource.getValue(), skuList);
                                }
                            }
                        }
                        // The currency is taken from an arbitrary entry, since HashMap has no
                        // order; all products are assumed to share one currency.
                        ProductDetails productDetails1 = (ProductDetails) ((Map.Entry) hashMap.entrySet().iterator().next()).getValue();
                        if (productDetails1 != null && productDetails1.a() != null && !TextUtils.isEmpty(productDetails1.a().c) && !TextUtils.equals(ConfigPreferences.getInstance().readString("gp_currency"), productDetails1.a().c)) {
                            ConfigPreferences.getInstance().putString("gp_currency", productDetails1.a().c);
                            // The background task runs only when the stored gp_currency actually
                            // changes.
                            ApiExecutor.execute(Completable.create(new BackgroundTask(12)), new s_2(12), new t_2(15));
                        }
                    }

                    if (consumeCallback1.listener != null) {
                        consumeCallback1.listener.onSkusUpdated(skuMap);
                    }

                    // The merged map is stored as JSON bytes under cache_key_bsi after every
                    // processed response.
                    ResponseCache.getInstance().writeBytes("cache_key_bsi", JsonUtils.toJson(skuMap).toString().getBytes());
                }

            }
        };
        this.historyListener = new PurchaseHistoryListener(this);
        this.retryRunnable = new Runnable() {
            @Override
            public final void run() {
                // Each retry uses up one unit of the budget before connecting, so with RETRY_MAX =
                // 5 at most five reconnects follow without a success.
                BillingManager.this.retryCount--;
                BillingManager.this.connect();
            }
        };

        base64PublicKey = paramString;
        boolean isAppCtx = paramContext instanceof Activity;
        // An Activity context gets one retry and any other context gets RETRY_MAX.
        retryCount = (activityContext = isAppCtx) ? 1 : RETRY_MAX;

        handler = new Handler(Looper.getMainLooper());

        Context appContext = paramContext.getApplicationContext();
        // The client is built on the application context so that it does not hold the Activity.
        if (appContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        billingClient = new com.android.billingclient.api.b_2(appContext, ((paramObject, purchasesList) -> {
            if (skuDetailsCallback != null)
            {
                // New purchases go to skuDetailsCallback only after signature checks; unverified
                // ones are left out of the map.
                skuDetailsCallback.onResult(new CallbackResult(verifyPurchases(purchasesList), paramObject.a));
            }
        }));
    }

    public static void scheduleReconnect(BillingManager bm) {
        // Nothing is scheduled after release() or once the budget is spent; removeCallbacks first
        // keeps at most one retry pending.
        if (!bm.disposed.get() && bm.retryCount > 0) {
            switch (bm.state) {
            case ERROR:
            case DISCONNECTED:
                bm.handler.removeCallbacks(bm.retryRunnable);
                bm.handler.postDelayed(bm.retryRunnable, RETRY_DELAYED);
                break;
            default:
                break;
            }
        }
    }

    public final void queryPurchases(String paramString, PurchasesResponseListener paramListener) {
        try {
            this.billingClient.queryPurchasesAsync(paramString, paramListener);
        } catch (IllegalStateException exception) {
            exception.printStackTrace();
        }
    }

    public final void connect() {
        // Starts only from STOP, ERROR or DISCONNECTED; calls while CONNECTING, CONNECTED or
        // UNAVAILABLE are ignored, which prevents parallel setups.
        switch (state) {
        case STOP:
        case ERROR:
        case DISCONNECTED:
            break;
        default:
            return;
        }

        state = ConnectionState.CONNECTING;
        billingClient.startConnection(connectionListener);
    }

    public final void release() {
        // The disposed flag is set first so that a setup callback arriving during teardown cannot
        // schedule a new retry.
        disposed.set(true);
        handler.removeCallbacks(retryRunnable);
        try {
            if (billingClient != null) {
                billingClient.a();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        state = ConnectionState.STOP;
        connectionCallback = null;
        purchaseCallback = null;
        skuDetailsCallback = null;
        // productCallback is not cleared here, so history results can still reach it after
        // release.
        historyCallback = null;
    }

    public final void consumePurchase(Purchase purchase) {
        if (purchase == null) {
            throw new IllegalArgumentException("purchase is null, cannot consume.");
        }

        String token = purchase.b();
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        }

        ConsumeParams consumeParams = new ConsumeParams();
        consumeParams.a = token;

        com.android.billingclient.api.b_2 billingClient = this.billingClient;
        boolean ready = billingClient.b();
        ConsumeResponseListener consumeListener = this.consumeListener;
        // When the client is not ready the listener is still called, with the disconnected result,
        // so callers always get a response.
        if (!ready) {
            BillingLogger logger = billingClient.f;
            BillingResult disconnected = w_2.h;
            logger.log(BillingLogEvents.create(2, 4, disconnected));
            consumeListener.onConsumeResponse(disconnected, consumeParams.a);
        } else if (billingClient.k(new c0_2(billingClient, consumeParams, consumeListener), 30000L, new d0_2(billingClient, consumeParams, consumeListener), billingClient.g()) == null) {
            BillingResult result = billingClient.i();
            billingClient.f.log(BillingLogEvents.create(25, 4, result));
            consumeListener.onConsumeResponse(result, consumeParams.a);
        }
    }

    public final void subscribe(Context context, SkuItem skuItem) {
        // A billing flow needs an Activity, so any other context is rejected before the null
        // checks.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("invalid context to subscribe sku.");
        }

        if (this.billingClient == null || skuItem == null) {
            return;
        }
        ProductDetails productDetails = skuItem.getSkuDetail();
        ArrayList details = new ArrayList(1);
        // With cached details the flow starts at once; otherwise the "subs" product is queried
        // first and ProductDetailsCallback carries on with the same list.
        if (productDetails != null) {
            // Token of the first offer whose "a" field is empty; stays empty when there is none.
            String offerToken = "";
            List offers = productDetails.i;
            if (offers != null) {
                for (ProductDetails.SubscriptionOfferDetails offerDetail : (List<ProductDetails.SubscriptionOfferDetails>) offers) {
                    if (TextUtils.isEmpty(offerDetail.a)) {
                        offerToken = offerDetail.b;
                        break;
                    }
                }
            }

            BillingFlowParams.ProductDetailsParams.Builder offerDetails = new BillingFlowParams.ProductDetailsParams.Builder();
            offerDetails.setProductDetails(productDetails);
            offerDetails.b = offerToken;
            details.add(offerDetails.a());
            BillingFlowParams.Builder offerDetails2 = new BillingFlowParams.Builder();
            offerDetails2.setProductDetailsParamsList(details);
            BillingFlowParams offerDetails1 = offerDetails2.a();
            notifyError(this.billingClient.launchBillingFlow((Activity)context, offerDetails1).a);
        } else {
            ArrayList idList = new ArrayList(1);
            QueryProductDetailsParams.Product.Builder builder = new QueryProductDetailsParams.Product.Builder();
            builder.a = skuItem.getProductId();
            builder.b = "subs";
            idList.add(builder.a());
            QueryProductDetailsParams.Builder paramsBuilder = new QueryProductDetailsParams.Builder();
            paramsBuilder.setProductList(idList);
            QueryProductDetailsParams params = new QueryProductDetailsParams(paramsBuilder);
            billingClient.queryProductDetailsAsync(params, new ProductDetailsCallback(3, this, details, context));
        }
    }

    // Checks the RSA signature of the purchase data against the app's public key.
    private static boolean verifySignature(String gBase64PublicKey, String data, String base64Signature) {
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
            // getBytes() uses the platform default charset, so data must be encoded the same way
            // it was when it was signed.
            sig.update(data.getBytes());
            return sig.verify(signature);
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
            return false;
        }
    }

    /**
     * Keeps only purchases with a valid signature and at least one product id, keyed by the first
     * id; a later purchase with the same id replaces the earlier one.
     */
    public final HashMap verifyPurchases(List purchaseList) {
        HashMap consumeMap = new HashMap();
        if (purchaseList != null && purchaseList.size() > 0) {
            for (Purchase purchase : (List<Purchase>) purchaseList) {
                String gBase64PublicKey = base64PublicKey;
                String originalData = purchase.a;
                String signature = purchase.b;
                if (verifySignature(gBase64PublicKey, originalData, signature) && purchase.c().size() > 0) {
                    consumeMap.put((String) purchase.c().get(0), purchase);
                }
            }
        }

        return consumeMap;
    }

    public final void notifyError(int responseCode) {
        // Code 0 (success) and a missing callback are both silent; the result carries no data,
        // only the code.
        if (responseCode != 0 && skuDetailsCallback != null) {
            PurchaseListener consumeCallback = this.skuDetailsCallback;
            CallbackResult result = new CallbackResult(null, responseCode);
            consumeCallback.onResult(result);
        }
    }

}
