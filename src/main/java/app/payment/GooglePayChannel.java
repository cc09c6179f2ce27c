/*
 * Runs the Google Play payment channel. startPayment builds the BillingManager and wires its
 * listeners, onStart connects it and loads the sku cache, and launchPayment shows an explanation
 * dialog, starts a one-time purchase, or handles a subscription. After a successful setup, product
 * details and owned purchases are queried. Purchase results pass through verifyAndReport, which
 * merges them into purchaseMap, rebuilds the sku lists and sends each one for server verification.
 * purchaseMap, skuCache and autoRenewSku are shared state read when lists are rebuilt and
 * subscriptions launched. startPayment must run before onStart, which dereferences the manager,
 * and detach releases the manager, the cache and the pending requests.
 */
package app.payment;

import app.databinding.AbstractContentBinding;

import app.common.AppHelper;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.analytics.AnalyticsEvents;
import app.billing.BillingManager;
import app.billing.BillingConfig;
import app.billing.VerifyApi;
import app.installed.MainInfoUpdateListener;
import app.installed.PurchaseCacheListener;
import app.installed.SkuCache;
import app.installed.SkuCacheMapper;
import app.params.EventParams;
import app.store.RechargeSource;
import app.action.ChatConfig;
import account.AccountHelper;
import account.SessionManager;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.RequestParams;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.intent.PaymentPageFragment;
import com.galtavik.happy.ui.widgets.ProgressDialog;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import app.billing.listener.ConsumeListener;
import app.billing.listener.ErrorListener;
import app.billing.listener.PurchaseListener;
import app.billing.listener.QueryListener;
import app.billing.listener.SetupListener;
import app.callbacks.ProductDetailsCallback;
import app.common.DialogDismissListener;
import app.editor.IgnoreErrorConsumer;
import app.scheduling.ReleaseTask;
import billing.payment.BillingCallback;
import billing.payment.BillingHelper;
import billing.payment.PaymentContext;
import billing.payment.PurchaseTracker;
import cache.CacheStore;
import callback.PurchaseSuccessListener;
import dialog.PayErrorDialogFragment;
import handler.PurchaseErrorListener;
import io.reactivex.disposables.Disposable;
import purchase.PurchaseInfo;
import ui.gift.ApiExecutor;

public final class GooglePayChannel extends PaymentChannelHandler implements PurchaseCacheListener {
    /**
     * Zero code used both as the response code of the CREATE trace and as the starting value of
     * the verification counter.
     */
    public static final int CODE_NONE = 0;
    /**
     * Created in startPayment and null until then; launchPayment treats a null manager like a
     * client that is not ready.
     */
    public BillingManager billingManager;
    /**
     * The setup listener casts this to BillingHelper, so it has to be one.
     */
    public final BillingConfig billingConfig;
    public final BillingCallback billingCallback;
    /**
     * Google Play 对应商品的购买对象
     * <p>
     * key: sku/productId
     * value: {@link Purchase}
     */
    public final HashMap<String, Purchase> purchaseMap;
    /**
     * Holds the server sku definitions and the per-placement sku maps; detach disposes its
     * subscriptions and clears its placement map.
     */
    public final SkuCache skuCache;
    /**
     * Disposables of verification and subscription requests, disposed together in detach.
     */
    public final HashSet<Disposable> pendingRequests;
    /**
     * Posts sku list updates to the main thread; detach sets it to null so later rebuilds no
     * longer post.
     */
    public Handler mainHandler;
    /**
     * Owned auto-renewing subscription with the most months, chosen in updateSkuList; while set,
     * buying a subscription sends a server verify request for it instead of starting a Play
     * subscription.
     */
    public SkuItem autoRenewSku;

    public GooglePayChannel(Context context, PaymentContext reporter, BillingCallback billingCallback, BillingConfig billingConfig) {
        super(context, reporter);
        purchaseMap = new HashMap<>();
        skuCache = new SkuCache(this);
        pendingRequests = new HashSet<>();
        this.billingCallback = billingCallback;
        this.billingConfig = billingConfig;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final String getChannelType() {
        return "GOOGLEPAY";
    }

    @Override
    public final void launchPayment(Context context, SkuItem skuItem, com.facebook.login.n_2 dialogHolder) {
        // Items failing hasProductId are only reported as errors: nothing is shown and the payment
        // page stays open.
        if (hasProductId(skuItem)) {
            if (billingManager != null) {
                // Recorded in the click event, so analytics show whether the Play client was
                // connected at the time of the tap.
                boolean billingState = billingManager.billingClient.isReady();

                String source = getSource();
                String root = params.getString("root");
                EventParams eventParams = AnalyticsEvents.newCommonParams();
                if (skuItem != null) {
                    eventParams.put("type", skuItem.getType().toString());
                    eventParams.put("sku", skuItem.getProductId());
                    eventParams.put("name", skuItem.getTitle());
                } else {
                    eventParams.put("sku", "empty_sku");
                }
                eventParams.put("source", source);
                eventParams.put("is_ready", String.valueOf(billingState));
                eventParams.put("root", root);
                AnalyticsEvents.sendEvent("event_billing_click", eventParams);
            }

            if (skuItem != null) {
                // 购买流程开始打点
                PurchaseTracker pt = PurchaseTracker.Holder.INSTANCE;
                // A fresh trace id is stored on the shared tracker; the RESULT reports in
                // purchaseListener reuse it, which links the create and result events of one
                // attempt.
                PurchaseTracker.reportGooglePay(CODE_NONE, skuItem.getProductId(), pt.traceId = UUID.randomUUID().toString(), "CREATE", null, null);
            }

            // Not ready covers both a missing manager (startPayment not run) and a client that is
            // not connected.
            if (billingManager == null || !billingManager.billingClient.isReady()) {
                // billing 未就绪时弹出说明对话框
                if (AppHelper.isActivityAlive((Activity) context)) {
                    final AbstractContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_learn_more, null, false);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    View root = binding.getRoot();
                    builder.setView(root);
                    final AlertDialog dialog = builder.create();
                    Window window = dialog.getWindow();
                    Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setCancelable(false);
                    dialog.show();
                    binding.contentBinding.textView3.setOnClickListener(new DialogDismissListener(dialog));
                }
                // The payment page held by dialogHolder is dismissed in each of the three
                // branches, whatever the outcome of the launch.
                if (dialogHolder != null) {
                    ((PaymentPageFragment) dialogHolder.b).dismissAllowingStateLoss();
                }

            } else if (skuItem == null || TextUtils.isEmpty(skuItem.getProductId())) {
                if (dialogHolder != null) {
                    ((PaymentPageFragment) dialogHolder.b).dismissAllowingStateLoss();
                }
            } else {
                // The progress dialog is created once and reused; it is shown non-cancelable and
                // closed later through dismissDialog, for example on a failed result or when no
                // purchase needs verifying.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(this.context);
                }
                progressDialog.showCancelable(false);
                if (skuItem.getType() == PurchaseInfo.INAPP) {
                    BillingManager manager = billingManager;
                    // launchBillingFlow needs an Activity, so any other context throws before a
                    // purchase is launched.
                    if (!(context instanceof Activity)) {
                        throw new IllegalArgumentException("invalid context to purchase sku.");
                    }
                    if (manager.billingClient != null) {
                        SkuDetails skuDetail = skuItem.getSkuDetail();
                        if (skuDetail != null) {
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                                    .setSkuDetails(skuDetail)
                                    .build();
                            // Only the immediate launch response code is handled here; the
                            // purchase outcome comes through the manager's purchase listener.
                            manager.handleLaunchResponse(manager.billingClient.launchBillingFlow((Activity) context, flowParams).getResponseCode());
                        } else {
                            // 没有商品详情时先查询，再发起购买
                            ArrayList<String> productList = new ArrayList<>(1);
                            productList.add(skuItem.getProductId());
                            SkuDetailsParams queryParams = SkuDetailsParams.newBuilder()
                                    .setSkusList(productList)
                                    .setType("inapp")
                                    .build();
                            // Without cached details, the product is queried first;
                            // ProductDetailsCallback gets the manager and context so it can start
                            // the purchase once details arrive.
                            manager.billingClient.querySkuDetailsAsync(queryParams, new ProductDetailsCallback(2, manager, context));
                        }
                    }

                } else if (skuItem.getType() == PurchaseInfo.SUBS) {
                    // 查看是否有订阅，如果有就使用iab服务
                    final SkuItem autoRenewSku = this.autoRenewSku;
                    // Example: with a 12-month auto-renewing plan owned, buying any subscription
                    // posts an IAB verify carrying that plan's sku and purchase token, and success
                    // or failure goes to the listeners bound to the requested skuItem.
                    if (autoRenewSku != null) {
                        HashSet<Disposable> disposable = pendingRequests;
                        RequestParams request = new RequestParams();
                        request.put("type", autoRenewSku.getType().toString());
                        request.put("sku", autoRenewSku.getProductId());
                        request.put("action", ChatConfig.typeSentShortBoxed);
                        // getPurchase is non-null here because updateSkuList picks autoRenewSku
                        // only from items that have a purchase.
                        request.put("purchaseToken", autoRenewSku.getPurchase().getPurchaseToken());

                        request.put("source_type", getSourceType());
                        request.put("sid", params.getString("sid"));

                        Disposable d = ApiExecutor.execute(ApiProvider.requestIabVerify(request),
                                new PurchaseSuccessListener(2, this, skuItem), new PurchaseErrorListener(3, this, skuItem));
                        // Tracked so detach can dispose the request if the channel goes away
                        // before the server answers.
                        disposable.add(d);
                    } else {
                        // With no auto-renewing subscription, the manager starts a normal Play
                        // subscription for the item.
                        billingManager.subscribe(this.context, skuItem);
                    }
                }
                if (dialogHolder != null) {
                    ((PaymentPageFragment) dialogHolder.b).dismissAllowingStateLoss();
                }
            }
        } else {
            reportError(skuItem, "invalid skuItem", null);
        }
    }

    @Override
    public final void startPayment() {
        // The app's Play billing public key is read from resources and passed to the manager.
        final String PUBLIC_KEY = MiApp.instance.getString(R.string.billing_public_key);
        billingManager = new BillingManager(context, PUBLIC_KEY);
        /* 初始化 callbacks */
        billingManager.setupListener = setupListener;
        // The purchase and query listeners are attached only for an Activity context; with any
        // other context both stay unset on the manager.
        if (context instanceof Activity) {
            billingManager.purchaseListener = purchaseListener;
            billingManager.queryListener = queryListener;
        }
        billingManager.errorListener = errorListener;
        billingManager.consumeListener = consumeListener;
    }

    @Override
    public final void onStart() {
        // billingManager is dereferenced here, so startPayment must have run first.
        billingManager.connect();

        SkuCache cache = skuCache;
        HashSet<Disposable> disposables = cache.disposables;
        // Cached sku data is read from the store and mapped into this cache; the subscription goes
        // into the cache's disposables, so detach cancels it.
        Observable cacheSource = CacheStore.read(SkuCache.CACHE_KEY);
        SkuCacheMapper mapper = new SkuCacheMapper(cache, 0);
        disposables.add(ApiExecutor.execute(new ObservableMap<>(cacheSource, mapper), new ReleaseTask(cache, 6), new IgnoreErrorConsumer()));

        // When the cache has no skus yet, main info is requested asynchronously with a listener
        // bound to this cache.
        if (SkuCache.getCachedSkus().isEmpty()) {
            // 没有缓存时尝试去获取
            SessionManager sessionManager = SessionManager.getInstance();
            sessionManager.getMainInfoAsync(new MainInfoUpdateListener(cache));
        }
    }

    @Override
    public final void detach() {
        super.detach();

        // Pending posts such as sku list updates are dropped; with the handler null, updateSkuList
        // stops posting.
        if (mainHandler != null) {
            try {
                mainHandler.removeCallbacksAndMessages(null);
                mainHandler = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Release and listener clearing are wrapped so that a failure here does not skip the cache
        // and request cleanup below.
        try {
            if (billingManager != null) {
                billingManager.release();

                // Cleared after release, so the manager keeps no reference to this channel's
                // listeners.
                billingManager.setupListener = null;
                billingManager.purchaseListener = null;
                billingManager.queryListener = null;
                billingManager.errorListener = null;
                billingManager.consumeListener = null;
            }
        } catch (Exception ignored) {
        }

        SkuCache cache = skuCache;
        AppHelper.disposeAll(cache.disposables);
        // With the placement map empty, updatePurchases returns before rebuilding any sku list.
        cache.skusByPlacement.clear();

        AppHelper.disposeAll(pendingRequests);
    }

    public final SetupListener setupListener = new SetupListener() {
        @Override
        public final void onSetupFinished(app.billing.result.BillingResult result) {
            GooglePayChannel channel = GooglePayChannel.this;

            final String source = channel.getSource();
            String targetJid = channel.params.getString("targetJid");
            EventParams eventParams = AnalyticsEvents.newCommonParams();
            eventParams.put("result", String.valueOf(result.isSuccess()));
            eventParams.put("response", String.valueOf(result.responseCode));
            eventParams.put("source", source);
            eventParams.put("target_jid", targetJid);
            AnalyticsEvents.sendEvent("event_billing_setup", eventParams);

            // Only a successful setup queries product details and owned purchases, with verify set
            // to true.
            if (result.isSuccess()) {
                channel.querySkuDetails();
                queryProducts(channel, true);
            }

            // If billingConfig is not a BillingHelper, this cast throws.
            BillingHelper billingHelper = (BillingHelper) channel.billingConfig;
            PublishSubject subject = billingHelper.resultSubject;
            // While the result subject is still open, a state-2 event is pushed that carries the
            // helper's sku only on success, so a failed setup emits a null sku; once the subject
            // has completed, dispatchCachedEvent is called instead.
            if (!subject.hasComplete()) {
                BillingHelper.State event = new BillingHelper.State();
                event.state = 2;
                if (result.isSuccess()) {
                    event.sku = billingHelper.sku;
                }
                subject.onNext(event);
            } else {
                billingHelper.dispatchCachedEvent();
            }
        }

        @Override
        public final void onServiceDisconnected() {
            androidx.activity.result.c_2.k("source", getSource(), "event_billing_disconnected");
        }
    };

    /**
     * Starts two asynchronous purchase queries. In-app purchases always go to
     * PurchaseRefreshListener with the verify flag. Subscriptions go to PurchaseQueryCallback for
     * VIP accounts and to ProductQueryListener otherwise. Called with verify true after setup and
     * with false when an item is already owned.
     */
    public static void queryProducts(GooglePayChannel channel, final boolean verify) {
        // inapp
        channel.billingManager.queryPurchases(PurchaseInfo.INAPP.toString(), new PurchaseRefreshListener(channel, verify));

        // subs
        if (AccountHelper.getInstance().isVip()) {
            channel.billingManager.queryPurchases(PurchaseInfo.SUBS.toString(), new PurchaseQueryCallback(channel));
        } else {
            channel.billingManager.queryPurchases(PurchaseInfo.SUBS.toString(), new ProductQueryListener(channel, verify));
        }
    }

    public final PurchaseListener purchaseListener = new PurchaseListener() {
        @Override
        public final void onPurchaseResult(app.billing.result.BillingResult result) {
            GooglePayChannel channel = GooglePayChannel.this;
            // The sku comes from errorReporter cast to BillingHelper and may be null; price and
            // currency then stay empty strings.
            SkuItem skuItem = ((BillingHelper) channel.errorReporter).sku;

            String price = "";
            String currency = "";
            if (skuItem != null) {
                // Price micros go through microsToSeconds before logging.
                price = String.valueOf(AppHelper.microsToSeconds(skuItem.getPriceMicros()));
                currency = skuItem.getCurrency();
            }

            String source = channel.getSource();
            String sourceType = channel.getSourceType();
            EventParams eventParams = AnalyticsEvents.newCommonParams();
            Purchase purchase = null;
            // The payload is read as a sku-to-Purchase map. Only its first entry feeds the
            // purchase event; with several purchases, that is whichever one the map's iteration
            // yields first.
            @SuppressWarnings("unchecked")
            Map<String, Purchase> purchaseMap = (Map<String, Purchase>) result.payload;
            if (purchaseMap != null && purchaseMap.size() > 0) {
                purchase = purchaseMap.entrySet().iterator().next().getValue();
            }
            if (purchase != null) {
                if (!purchase.getSkus().isEmpty()) {
                    eventParams.put("sku", purchase.getSkus().get(0));
                }
                eventParams.put("orderId", purchase.getOrderId());
                eventParams.put("token", purchase.getPurchaseToken());
                eventParams.put("purchase_time", String.valueOf(purchase.getPurchaseTime()));
                eventParams.put("auto_renewing", String.valueOf(purchase.isAutoRenewing()));
            }
            eventParams.put("result", String.valueOf(result.isSuccess()));
            eventParams.put("desc", BillingManager.responseCodeToString(result.responseCode));
            eventParams.put("source", source);
            eventParams.put("price", price);
            eventParams.put("currency", currency);
            eventParams.put("root", sourceType);
            AnalyticsEvents.sendEvent("event_billing_purchase", eventParams);

            // Success verifies and logs every returned purchase, ITEM_ALREADY_OWNED re-queries
            // owned purchases with verify false, and any other result only closes the progress
            // dialog.
            if (result.isSuccess()) {
                //购买成功
                verifyAndReport(channel, purchaseMap, false, true);
            } else if (result.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
                //商品已购过
                queryProducts(channel, false);
            } else {
                channel.dismissDialog();
            }

            // 增加google pay失败的提示
            SessionManager sessionManager = SessionManager.getInstance();
            VCProto.MainInfoResponse response = sessionManager.mainInfo;
            // Only failures other than OK and USER_CANCELED count, and only when payErrorTrigger
            // is positive. Example: with a trigger of 3, the third such failure shows
            // PayErrorDialogFragment, and so does every later one, since the count keeps rising.
            if (response != null && response.commonConfig != null
                    && result.responseCode != BillingResponseCode.OK && result.responseCode != BillingResponseCode.USER_CANCELED
                    && response.commonConfig.payErrorTrigger > 0) {
                // The count is bumped before the activity checks, so failures still count even
                // when no dialog can be shown.
                if (++sessionManager.payErrorCount >= response.commonConfig.payErrorTrigger && channel.context instanceof AppCompatActivity && UIHelper.isValidActivity(channel.context)) {
                    (new PayErrorDialogFragment()).show(((AppCompatActivity) channel.context).getSupportFragmentManager(), "PayErrorDialogFragment");
                }
            }

            // 打点
            PurchaseTracker tracker = PurchaseTracker.Holder.INSTANCE;
            // One RESULT trace per returned purchase, all under the trace id set at CREATE; sid is
            // the purchase's first sku, or null if it has none.
            if (purchaseMap != null && !purchaseMap.isEmpty()) {
                for (String sku : purchaseMap.keySet()) {
                    Purchase purchaseRecord = purchaseMap.get(sku);
                    if (purchaseRecord != null) {
                        String sid = !purchaseRecord.getSkus().isEmpty() ? purchaseRecord.getSkus().get(0) : null;
                        PurchaseTracker.reportGooglePay(result.responseCode, sid, tracker.traceId, "RESULT", purchaseRecord.getOrderId(), BillingManager.responseCodeToString(result.responseCode));
                    }
                }
            } else {
                // 没有购买记录时，sku 取 skuItem 的
                String sid = skuItem != null ? skuItem.getProductId() : null;
                PurchaseTracker.reportGooglePay(result.responseCode, sid, tracker.traceId, "RESULT", null, BillingManager.responseCodeToString(result.responseCode));
            }
        }
    };

    public final QueryListener queryListener = new QueryListener() {
        @Override
        public final void onResult(app.billing.result.BillingResult result) {
            // On success the payload is taken as a purchase token, and every purchaseMap entry
            // with that token is removed through the iterator, which avoids
            // ConcurrentModificationException. The consume event below is tracked whether or not
            // the result succeeded.
            if (result.isSuccess()) {
                String purchaseToken = (String) result.payload;
                //从本地缓存中删除
                Iterator<Map.Entry<String, Purchase>> it = purchaseMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Purchase> entry = it.next();
                    Purchase purchase = entry.getValue();
                    if (TextUtils.equals(purchase.getPurchaseToken(), purchaseToken)) {
                        it.remove();
                    }
                }
            }

            GooglePayChannel channel = GooglePayChannel.this;
            AnalyticsEvents.trackBillingConsume(result, channel.getSource(), channel.params.getString("targetJid"), channel.getSourceType());
        }
    };

    /**
     * Both listener objects keep a reference to this channel and are attached to the manager in
     * startPayment.
     */
    public final ErrorListener errorListener = new ErrorCallback(this);

    public final ConsumeListener consumeListener = new HistoryCallback(this);

    /** Counts nothing the channel reads; the history listener looks it up. */
    public static int counter;

    /** The receiver of store product details: they go into this channel's sku cache. */
    public static final class ErrorCallback implements ErrorListener {
        /**
         * Set once in the constructor.
         */
        public final GooglePayChannel channel;

        public ErrorCallback(GooglePayChannel channel) {
            this.channel = channel;
        }
    }

    /** The receiver of the purchase history: this channel's skus are published again. */
    public static final class HistoryCallback implements ConsumeListener {
        /**
         * Set once in the constructor.
         */
        public final GooglePayChannel channel;

        public HistoryCallback(GooglePayChannel channel) {
            this.channel = channel;
        }
    }

    /**
     * Orders skus by ascending priority, so priority 1 comes before 5; it is a raw comparator, so
     * elements are cast to SkuItem.
     */
    public static final class PriorityComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            SkuItem s1 = (SkuItem) o1;
            SkuItem s2 = (SkuItem) o2;
            return s1.getPriority() - s2.getPriority();
        }
    }

    /**
     * Orders skus by ascending months, for example 1, 3, 12; updateSkuList scans the sorted list
     * from the end to prefer the longest term.
     */
    public static final class MonthsComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            SkuItem s1 = (SkuItem) o1;
            SkuItem s2 = (SkuItem) o2;
            return s1.getMonths() - s2.getMonths();
        }
    }

    /**
     * Builds, for each placement key, a priority-sorted list of the skus to show, each with its
     * matching Play purchase attached. It then picks autoRenewSku and posts the lists to
     * billingCallback on the main thread.
     */
    @Override
    public final void updateSkuList(HashMap<Integer, Map<String, SkuItem>> skuMap) {
        HashMap<Integer, List<SkuItem>> out = new HashMap<>();

        Set<Integer> keySet = skuMap.keySet();
        for (Object o : keySet) {
            Integer key = (Integer) o;
            List<SkuItem> list = new ArrayList<>();
            Map<String, SkuItem> map = skuMap.get(key);
            if (map != null) {
                Iterator<SkuItem> it = map.values().iterator();
                while (it.hasNext()) {
                    // 隐藏那些未激活的商品，除非有关联购买
                    SkuItem skuItem = it.next();
                    // An inactive sku is kept only when a purchase exists for it, so owned items
                    // stay visible.
                    if (!skuItem.isActive() && purchaseMap.get(skuItem.getProductId()) == null) {
                        continue;
                    }
                    // setPurchase also runs with null, which clears a purchase left from an
                    // earlier rebuild once the sku is no longer in purchaseMap.
                    skuItem.setPurchase(purchaseMap.get(skuItem.getProductId()));
                    list.add(skuItem);
                }
            }

            if (!list.isEmpty()) {
                // 非空才排序
                Collections.sort(list, new PriorityComparator());
            }
            // A placement with nothing to show still gets an empty list.
            out.put(key, list);
        }

        // Only the SUBSCRIBE placement sets autoRenewSku; if that list is missing or empty, the
        // previous value is kept.
        List<SkuItem> subscribeList = out.get(RechargeSource.SUBSCRIBE.getValue());
        if (subscribeList != null && !subscribeList.isEmpty()) {
            List<SkuItem> subscribeListSort = new ArrayList<>(subscribeList);
            Collections.sort(subscribeListSort, new MonthsComparator());
            SkuItem autoRenewSku = null;
            // Scanning from the end finds the auto-renewing subscription with the most months.
            // Example: owned 3-month and 12-month plans that both auto-renew give the 12-month
            // one; if none auto-renews, autoRenewSku becomes null.
            for (int s = subscribeListSort.size() - 1; s >= 0; s--) {
                SkuItem tempSku = subscribeListSort.get(s);
                if (tempSku.getPurchase() != null && tempSku.getPurchase().isAutoRenewing()) {
                    autoRenewSku = tempSku;
                    break;
                }
            }
            this.autoRenewSku = autoRenewSku;
        }

        // Skipped after detach, which sets mainHandler to null.
        if (billingCallback != null && mainHandler != null) {
            mainHandler.post(new SkuListUpdateTask(this, out));
        }
    }

    /**
     * An empty map leaves existing purchases and lists untouched. Otherwise purchases are merged
     * in, a new purchase replacing an earlier one with the same sku, and the lists are rebuilt
     * only once skusByPlacement has content.
     */
    @Override
    public final void updatePurchases(Map<String, Purchase> purchaseMap) {
        // 没有购买记录时
        if (purchaseMap.isEmpty()) {
            return;
        }
        this.purchaseMap.putAll(purchaseMap);

        SkuCache skuCache = this.skuCache;
        HashMap<Integer, Map<String, SkuItem>> skuDataMap = skuCache.skusByPlacement;
        if (skuDataMap.isEmpty()) {
            return;
        }
        updateSkuList(skuDataMap);
    }

    /**
     * Merges the purchases into channel state, may log a Facebook purchase, and starts one server
     * verify request for each purchase whose first sku is in the IAB sku map. passiveQuery is
     * passed on to each verify callback.
     */
    public static void verifyAndReport(GooglePayChannel channel, final Map<String, Purchase> purchaseMap, final boolean passiveQuery, final boolean logPurchase) {
        if (purchaseMap == null || purchaseMap.isEmpty()) {
            channel.dismissDialog();
            return;
        }

        SkuCache cache = channel.skuCache;
        Map<String, VCProto.IabSku> skuDataMap = cache.getIabSkuMap();
        // A one-element array, so that each PurchaseVerifyCallback shares the same count.
        final int[] purchaseCounter = {CODE_NONE};
        // Purchases are merged before verification, so the sku lists show them already.
        channel.updatePurchases(purchaseMap);

        SessionManager sessionManager = SessionManager.getInstance();
        VCProto.MainInfoResponse response = sessionManager.getMainInfo();
        // When main info sets logPurchaseVerify, the Facebook purchase is not logged here; the
        // flag goes to the verify callback instead.
        final boolean isLogPurchaseVerify = response != null && response.logPurchaseVerify;
        final BaseBundle params = channel.params;
        for (Purchase p : purchaseMap.values()) {
            // Purchases with no skus, or whose first sku is unknown to the server map, are skipped
            // and not counted.
            if (p.getSkus().isEmpty())
                continue;

            VCProto.IabSku sku = skuDataMap.get(p.getSkus().get(0));
            if (sku == null) {
                continue;
            }
            final Purchase finalPurchase = p;
            final VCProto.IabSku finalSku = sku;
            final Map<String, String> logParams = AppHelper.buildPurchaseParams(p);
            // Every channel param is copied in as a string; source and source_type are set
            // afterwards, so they override params with the same names.
            HashMap<String, String> bundleParams = new HashMap<>();
            if (params != null) {
                for (String key : params.keySet()) {
                    bundleParams.put(key, params.getString(key));
                }
            }
            logParams.putAll(bundleParams);
            logParams.put("source", channel.getSource());
            logParams.put("source_type", channel.getSourceType());

            if (!isLogPurchaseVerify && logPurchase) {
                SkuItem skuItem = cache.getSkuItems().get(sku.sku);
                if (skuItem != null) {
                    skuItem.getPriceMicros();
                    String currency = skuItem.getCurrency();
                    float discount = skuItem.getLogPurchasediscount();
                    // The logged price is the list price times the discount. Example: 4,990,000
                    // micros with a discount of 0.5 gives 2,495,000 micros before microsToSeconds.
                    AnalyticsEvents.logFacebookPurchase(AppHelper.microsToSeconds((long) (skuItem.getPriceMicros() * discount)), currency, logParams);
                }
            }
            // Incremented before the request starts, so the count already includes this purchase
            // when its callback runs.
            purchaseCounter[0]++;
            Disposable d = VerifyApi.verifyPurchase(p.getSkus().get(0), p.getPurchaseToken(), sku.type, channel.getSourceType(), params.getString("sid"), new PurchaseVerifyCallback(channel, finalSku, finalPurchase, isLogPurchaseVerify, logParams, purchaseCounter, passiveQuery));
            // A null disposable is simply not tracked.
            if (d != null) {
                channel.pendingRequests.add(d);
            }
        }

        // If nothing was sent for verification, no verify callback exists to close the progress
        // dialog, so it is closed here.
        if (purchaseCounter[0] == 0) {
            channel.dismissDialog();
        }
    }

    /**
     * 查询当前所有商品的信息
     */
    public final void querySkuDetails() {
        // Does nothing until the Play client is ready; the setup listener calls this after a
        // successful connection.
        if (!(this.billingManager.billingClient.isReady())) {
            return;
        }

        // One query per purchase type, listing only the server skus whose type string matches; a
        // type with no matching skus sends nothing.
        for (PurchaseInfo type : PurchaseInfo.values()) {
            // 查询本地缓存
            Map<String, VCProto.IabSku> skuDataMap = skuCache.getIabSkuMap();
            List<String> querySkuList;
            if (skuDataMap.isEmpty()) {
                querySkuList = new ArrayList<>();
            } else {
                querySkuList = new ArrayList<>();
                for (VCProto.IabSku sku : skuDataMap.values()) {
                    if (TextUtils.equals(sku.type, type.toString())) {
                        querySkuList.add(sku.sku);
                    }
                }
            }
            if (!querySkuList.isEmpty()) {
                BillingManager billingManager = this.billingManager;
                String skuType = type.toString();
                SkuDetailsResponseListener detailsListener = billingManager.skuDetailsCallback;
                // If building or sending the query throws, the shared details listener is called
                // at once with code 6 (BillingResponseCode.ERROR), the exception message or "Empty
                // Error", and an empty list.
                try {
                    SkuDetailsParams queryParams = SkuDetailsParams.newBuilder()
                            .setSkusList(querySkuList)
                            .setType(skuType)
                            .build();
                    billingManager.billingClient.querySkuDetailsAsync(queryParams, detailsListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    String message = e.getMessage();
                    if (TextUtils.isEmpty(message)) {
                        message = "Empty Error";
                    }
                    BillingResult billingResult = BillingResult.newBuilder()
                            .setResponseCode(6)
                            .setDebugMessage(message)
                            .build();
                    detailsListener.onSkuDetailsResponse(billingResult, new ArrayList<>());
                }
            }
        }
    }

    /**
     * The clone forwards its calls to this channel and does not open a second billing connection.
     */
    @Override
    public final PaymentChannelHandler clone() {
        return new GooglePayDelegateChannel(context, errorReporter, this);
    }

}
