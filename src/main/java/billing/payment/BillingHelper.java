/*
 * Coordinates a purchase across several payment channel handlers. The constructor builds four
 * prototype handlers keyed by channel type, starts them and asks PaymentManager for the channel
 * list. purchase() goes straight to Google Pay when third-party payment is off for the SKU's type.
 * If no usable channel list is cached, it shows a cancelable progress dialog, subscribes to
 * resultSubject and requests the list again; ChannelResponseCallback then pushes a State into that
 * subject. Otherwise it clones the handlers whose channels fit the SKU and either shows a
 * PaymentPageFragment or launches the single channel. release() detaches everything and completes
 * the subject, after which late channel responses only close the dialog.
 */
package billing.payment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.fragment.app.FragmentManager;

import app.analytics.AnalyticsEvents;
import app.billing.BillingConfig;
import app.installed.PaymentManager;
import app.payment.BrowserPaymentHandler;
import app.payment.GooglePayChannel;
import app.payment.IntentChannel;
import app.payment.PaymentChannelHandler;
import app.payment.WebViewChannel;
import app.payment3.PaymentChannelResolver;
import app.prefs.ConfigPreferences;
import app.startup.RetryPolicy;
import app.store.EventParams;
import account.SessionManager;

import com.facebook.t_2;
import com.facebook.login.j_2;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.intent.PaymentOption2;
import com.galtavik.happy.module.billing.ui.intent.PaymentPageFragment;
import com.galtavik.happy.ui.widgets.ProgressDialog;
import com.galtavik.happy.utility.UIHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.observable.ObservableFilter;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.subjects.PublishSubject;
import purchase.PurchaseInfo;

import java.util.ArrayList;
import java.util.Iterator;

public final class BillingHelper implements PaymentContext, BillingConfig {

    /** A map of channel type to channel handler. */
    public final ArrayMap<String, PaymentChannelHandler> channelMap = new ArrayMap<>();

    /** A list of available channels for given sku.*/
    public final ArrayList<PaymentChannelHandler> availableChannels = new ArrayList<>();
    /**
     * Subscriptions waiting for a channel result; dismissDialog() and a cancel of the progress
     * dialog dispose and clear them.
     */
    public final ArrayList<Disposable> pendingDisposables = new ArrayList<>();
    public final FragmentManager fragmentManager;
    public Context context;
    /**
     * Created lazily by purchase() and set back to null by dismissDialog(), so each wait after a
     * dismiss builds a fresh dialog with its own cancel listener.
     */
    public ProgressDialog dialog;

    public PaymentManager payHelper;

    /**
     * ChannelResponseCallback pushes a state-1 State here once a re-requested channel list
     * arrives; release() completes it, which makes later responses close the dialog instead.
     */
    public final PublishSubject<State> resultSubject = PublishSubject.create();
    /**
     * The SKU passed to the most recent purchase() call.
     */
    public SkuItem sku;

    public BillingHelper(Builder builder) {
        this.context = builder.context;
        BillingCallback callback = builder.callback;
        this.fragmentManager = builder.fragmentManager;
        GooglePayChannel googlePay = new GooglePayChannel(context, this, callback, this);
        copyExtras(googlePay, builder);
        this.channelMap.put("GOOGLEPAY", googlePay);
        BrowserPaymentHandler browser = new BrowserPaymentHandler(context, this);
        copyExtras(browser, builder);
        this.channelMap.put("BROWSER", browser);
        IntentChannel intent = new IntentChannel(context, this);
        copyExtras(intent, builder);
        this.channelMap.put("INTENT", intent);
        WebViewChannel webView = new WebViewChannel(context, this);
        copyExtras(webView, builder);
        this.channelMap.put("WEBVIEW", webView);
        for (String key : this.channelMap.keySet()) {
            PaymentChannelHandler p = this.channelMap.get(key);
            // Each prototype is started once at construction; purchase() later works on clones of
            // these, and init() calls onStart on the same four prototypes.
            if (p != null) p.startPayment();
        }

        payHelper = PaymentManager.getInstance();
        String currency = ConfigPreferences.getInstance().readString("gp_currency");
        // Asks for the channel list with no callback; purchase() reads payHelper.channelsResponse
        // and sends a fresh request whenever that is still null or its status is not 1.
        payHelper.requestChannels(null, currency);

        resultSubject.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void purchase(SkuItem sku) {
        this.sku = sku;
        //check whether third-party channels are enabled for this sku type
        PurchaseInfo skuType = sku.getType();
        // Any type other than INAPP or SUBS leaves this false, so that SKU logs two failure events
        // and then goes to Google Pay.
        boolean skuEnabled = false;
        if (skuType == PurchaseInfo.INAPP) {
            VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
            skuEnabled = mainInfo != null && mainInfo.thirdPartyPayment;
        } else if (sku.getType() == PurchaseInfo.SUBS) {
            VCProto.MainInfoResponse mainInfo = SessionManager.getInstance().mainInfo;
            skuEnabled = mainInfo != null && mainInfo.tpSubscribeEnable;
        } else {
            AnalyticsEvents.trackPaymentChannelShowFailed("SkuEnable Error", "unknown skutype:" + sku.getType());
        }
        if (!skuEnabled) {
            AnalyticsEvents.trackPaymentChannelShowFailed("channel disabled", sku.getProductId());
            payWithGooglePay(sku, "channel disabled");
            return;
        }

        //1. check channel
        VCProto.PaymentChannelsV2Response channelResult = payHelper.channelsResponse;
        //1.1 no available channelResult, request the channels again
        if (channelResult == null || channelResult.status != 1) {
            AnalyticsEvents.trackPaymentChannelShowFailed("invalidPaymentChannel", null);
            // The dialog is reused across purchase() calls until dismissDialog() clears it; its
            // cancel listener disposes the pending subscriptions.
            if (dialog == null) {
                dialog = new ProgressDialog(context);
                CancelDismissListener dismissListener = new CancelDismissListener(this);
                Dialog innerDialog = dialog.dialog;
                if (innerDialog != null) {
                    innerDialog.setOnCancelListener(dismissListener);
                }
            }
            dialog.showCancelable(true);
            RetryPolicy policy = new RetryPolicy(7);
            j_2 onSuccess = new j_2(5, this, sku);
            final Disposable disposable;
            // The RetryPolicy filters the States pushed into resultSubject before they reach the
            // subscriber below.
            ObservableFilter<State> single = new ObservableFilter<>(resultSubject, policy);
            Observable observer = single.observeOn(AndroidSchedulers.mainThread());
            ObservableHide wrapper = new ObservableHide(observer);
            t_2 onError = new t_2(13);
            disposable = wrapper.subscribe(onSuccess, onError, Functions.EMPTY_ACTION);
            // Kept so that dismissDialog(), release() or a cancel of the dialog can stop this
            // wait.
            pendingDisposables.add(disposable);
            PaymentManager man = payHelper;
            String currency = ConfigPreferences.getInstance().readString("gp_currency");
            ChannelResponseCallback callback = new ChannelResponseCallback(this, sku);
            // The method returns without launching anything; the purchase only goes on if a State
            // reaches the subscriber above.
            man.requestChannels(callback, currency);
            return;
        }
        //1.2 got channels, clone handler and check if GooglePay supported
        ArrayList<PaymentChannelHandler> availables = new ArrayList<>();
        channelResult = payHelper.channelsResponse;
        boolean invalid = channelResult == null || channelResult.status != 1;
        if (!invalid) {
            for (VCProto.PaymentChannel channel : channelResult.channels) {
                PaymentChannelHandler target = channelMap.get(channel.channelType);
                if (target != null) {
                    // Each channel is bound to a clone, so the prototype in channelMap keeps no
                    // channel or billing info; a channel type with no prototype is skipped, and
                    // two entries of the same type yield two clones.
                    PaymentChannelHandler handler = target.clone();
                    // GOOGLEPAY is offered for every SKU, while any other channel needs a PayInfo
                    // whose sku equals the product id, and only the first such PayInfo is used.
                    boolean equal = TextUtils.equals(handler.getChannelType(), "GOOGLEPAY");
                    if (equal) {
                        // With a null PayInfo, buildChannelInfo leaves rewardCoins at its default.
                        handler.billingFlow = buildChannelInfo(null, channel, sku, handler.hashCode());
                        handler.setChannel(channel);
                        availables.add(handler);
                        // availableChannels keeps every clone from every purchase() call so that
                        // release() can detach them.
                        availableChannels.add(handler);
                    } else {
                        VCProto.PayInfo[] infos = channel.payInfos;
                        if (infos != null) {
                            for (VCProto.PayInfo info : infos) {
                                if (TextUtils.equals(info.sku, sku.getProductId())) {
                                    handler.billingFlow = buildChannelInfo(info, channel, sku, handler.hashCode());
                                    handler.setChannel(channel);
                                    availables.add(handler);
                                    availableChannels.add(handler);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            Iterator<PaymentChannelHandler> channelIterator = availables.iterator();
            while (channelIterator.hasNext()) {
                PaymentChannelHandler element = channelIterator.next();
                if (element == null) {
                    continue;
                }
                VCProto.PaymentChannel channel = element.channel;
                // Channels flagged isDetectIntentConfigURI are dropped when no installed package
                // resolves them, so an unusable intent option is never shown.
                if (channel != null && channel.isDetectIntentConfigURI) {
                    Class<BillingHelper> cls = BillingHelper.class;
                    String name = cls.getSimpleName();
                    ArrayList packages = PaymentChannelResolver.queryResolvePackages(MiApp.instance, channel, name);
                    boolean isEmpty = packages == null || packages.isEmpty();
                    if (isEmpty) {
                        channelIterator.remove();
                    }
                }
            }
        }
        //1.3 no available channelResult, fallback to GooglePay
        if (availables.isEmpty()) {
            payWithGooglePay(sku, "no availableChannels");
            return;
        }
        //1.4 several channels, or a single one of displaymode 1: show the payment page
        final boolean showPaymentActivity;
        // Two or more channels always show the page; a single channel shows it only when its
        // displayMode is 1 and launches directly otherwise (displayMode 0 or a null channel).
        if (availables.size() > 1) {
            showPaymentActivity = true;
        } else {
            PaymentChannelHandler handler = availables.get(0);
            VCProto.PaymentChannel channel = handler.channel;
            showPaymentActivity = channel != null && channel.displayMode == 1;
        }
        FragmentManager man = fragmentManager;
        if (showPaymentActivity) {
            Bundle bundle = new Bundle();
            PaymentPageFragment fragment = new PaymentPageFragment();
            fragment.setArguments(bundle);
            fragment.payOptions = availables;
            fragment.sku = sku;
            Class<PaymentPageFragment> cls = PaymentPageFragment.class;
            String name = cls.getSimpleName();
            fragment.show(man, name);
        } else {
            //1.5 a single channel not in displaymode 1, launch it directly
            PaymentChannelHandler handler = availables.get(0);
            // The clone receives the fragment manager before launchPayment.
            handler.fragmentManager = man;
            handler.launchPayment(context, sku, null);
            AnalyticsEvents.trackDirectLaunchPayment(sku.getProductId(), "displaymode 0", handler.params);
        }
    }

    /**
     * Uses the prototype from channelMap rather than a clone, so no channel or billing info is
     * bound to it; if GOOGLEPAY is absent, only an error is reported.
     */
    public void payWithGooglePay(SkuItem sku, String reason) {
        PaymentChannelHandler target = channelMap.get("GOOGLEPAY");
        if (target != null) {
            target.launchPayment(context, sku, null);
            AnalyticsEvents.trackDirectLaunchPayment(sku.getProductId(), reason, target.params);
        } else {
            reportError("googlePay not found", null);
        }
    }

    public void reportError(String message, String detail) {
        AnalyticsEvents.trackPaymentChannelShowFailed(message, detail);
        // After release() the context is null, the instanceof test fails, and only the analytics
        // event is sent.
        if (context instanceof Activity && UIHelper.isValidActivity(context)) {
            UIHelper.showToast(context.getResources().getString(R.string.payment_unavailable));
        }
    }

    /**
     * Disposes every pending wait before closing the dialog, so nothing continues the purchase
     * afterwards. Exceptions from dismissing are swallowed, and the field is nulled even when
     * dismissing failed.
     */
    public void dismissDialog() {
        ArrayList<Disposable> disposables = pendingDisposables;
        for (Disposable target : disposables) {
            target.dispose();
        }
        disposables.clear();
        if (this.dialog != null) {
            try {
                if (dialog.dialog != null && dialog.dialog.isShowing()) {
                    dialog.dialog.dismiss();
                }
            } catch (Exception exception) {
                //nothing
            }
        }
        this.dialog = null;
    }

    /**
     * Detaches both the prototypes and every clone, drops the context, and disposes the channel
     * and refresh observers held by the PaymentManager singleton. Completing resultSubject comes
     * last, after the dialog is closed and the pending subscriptions are disposed.
     */
    public void release() {
        for (String key : channelMap.keySet()) {
            PaymentChannelHandler p = channelMap.get(key);
            if (p != null) p.detach();
        }
        for (PaymentChannelHandler p : availableChannels) {
            p.detach();
        }
        this.context = null;
        PaymentManager man = payHelper;
        ConsumerSingleObserver channelsObserver = man.channelsObserver;
        if (channelsObserver != null) {
            DisposableHelper.dispose(channelsObserver);
            man.channelsObserver = null;
        }
        ConsumerSingleObserver refreshObserver = man.refreshObserver;
        if (refreshObserver != null) {
            DisposableHelper.dispose(refreshObserver);
            man.refreshObserver = null;
        }
        dismissDialog();
        resultSubject.onComplete();
    }

    /**
     * Reached once the helper was released: no payment waits for the event any more, so only the
     * progress dialog is closed.
     */
    public void dispatchCachedEvent() {
        dismissDialog();
    }

    /**
     * Calls onStart only on the four prototypes in channelMap, not on the clones in
     * availableChannels.
     */
    public void init() {
        for (String key : channelMap.keySet()) {
            PaymentChannelHandler p = channelMap.get(key);
            if (p != null) p.onStart();
        }
    }

    /**
     * With null builder params nothing is copied; otherwise the bundle's entries are added to the
     * handler's own params, which the analytics calls later send.
     */
    public static void copyExtras(PaymentChannelHandler channel, Builder builder) {
        EventParams extras = builder.params;
        if (extras != null) channel.params.putAll(extras.bundle);
    }

    /**
     * The drawable id goes into the priority field: the Google icon for GOOGLEPAY and a
     * placeholder for every other type. rewardCoins is the PayInfo count minus the SKU's count,
     * for example 120 - 100 = 20. groupId and hash both take the handler hash code passed in.
     */
    public static PaymentOption2 buildChannelInfo(VCProto.PayInfo payInfo, VCProto.PaymentChannel channel, SkuItem sku, int groupId) {
        PaymentOption2 info = new PaymentOption2();
        switch (channel.channelType) {
            case "GOOGLEPAY":
                info.priority = R.drawable.google_icon;
                break;
            default:
                info.priority = R.drawable.ic_payment_placeholder;
                break;
        }
        info.title = channel.icon;
        if (payInfo != null) {
            info.rewardCoins = payInfo.counts - sku.getCounts();
        }
        info.groupId = groupId;
        info.hash = groupId;
        return info;
    }

    /**
     * The item pushed through resultSubject: the state and the SKU that a channel response belongs
     * to.
     */
    public static final class State {
        /** 0 by default, 1 once the payment channels were received */
        public int state = 0;
        public SkuItem sku = null;
    }

    /**
     * Fields are set directly before build(); context, fragmentManager and params go to the helper
     * and its handlers, and callback only to GooglePayChannel.
     */
    public static final class Builder {
        public EventParams params;
        public FragmentManager fragmentManager;
        public Context context;
        public BillingCallback callback;

        public BillingHelper build() {
            return new BillingHelper(this);
        }
    }

}
