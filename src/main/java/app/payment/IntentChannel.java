/*
 * Sends a purchase to an external app chosen by intent, falling back to the first backup channel
 * when no supported app exists. launchPayment checks the SKU and may confirm by dialog.
 * resolveIntentApp then starts IntentPaymentActivity for an installed app, shows UpiPayFragment to
 * pick one, or hands off to a cloned backup handler through tryBackupChannel. getPaymentResult
 * gates each backup attempt here.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.facebook.login.n_2;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.intent.IntentPaymentActivity;
import com.galtavik.happy.module.billing.ui.intent.UpiPayFragment;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;

import billing.payment.BillingHelper;
import billing.payment.PaymentContext;

import paymentresult.PaymentResult;

import java.util.ArrayList;

/**
 * intent flow
 * 1.resolve intent support
 * 2.choose from supported apps
 * 3.detect app install status
 * 4.start intent
 */
public final class IntentChannel extends PaymentChannelHandler {

    public IntentChannel(Context context, PaymentContext callback) {
        super(context, callback);
    }

    @Override
    public String getChannelType() {
        return "INTENT";
    }

    @Override
    public void startPayment() {
    }

    @Override
    public void launchPayment(Context context, SkuItem skuItem, n_2 retryAction) {
        // A SKU without a product id is reported and stops here, before any dialog or app lookup.
        if (!hasProductId(skuItem)) {
            reportError(skuItem, "invalid skuItem", null);
            return;
        }

        // When isJumpInfoActivity() is true, a confirm dialog comes first, carrying a
        // PurchaseRetryAction built from this channel, context, skuItem and retryAction.
        if (isJumpInfoActivity()) {
            showConfirmDialog(skuItem, new PurchaseRetryAction(this, context, skuItem, retryAction));
        } else {
            resolveIntentApp(context, skuItem, retryAction);
        }
    }

    @CallSuper
    @Override
    public void detach() {
        super.detach();
    }

    /**
     * Same context and errorReporter; params are copied with putAll into the new bundle, while
     * channel goes through setChannel and fragmentManager is the same reference.
     */
    @Override
    public PaymentChannelHandler clone() {
        IntentChannel intentChannel = new IntentChannel(context, errorReporter);
        intentChannel.setChannel(channel);
        intentChannel.params.putAll(params);
        intentChannel.fragmentManager = fragmentManager;
        return intentChannel;
    }

    /**
     * check if channel info is valid in terms of required data.
     */
    @Override
    public PaymentResult getPaymentResult(@NonNull String sku) {
        // Checks run in order and the first failure's message is returned. Only backUpChannels[0]
        // is examined, and it must have a non-empty icon2 even if its SKU matches.
        if (channel == null || channel.backUpChannels == null) {
            return new PaymentResult("Payment Channel null", false);
        }

        if (channel.backUpChannels.length < 1) {
            return new PaymentResult("Backup Channel null or empty", false);
        }

        VCProto.PaymentChannel backupChannel = channel.backUpChannels[0];
        if (backupChannel == null) {
            return new PaymentResult("Backup Channel item null", false);
        }

        if (TextUtils.isEmpty(backupChannel.icon2)) {
            return new PaymentResult("Backup Channel icon null", false);
        }

        VCProto.PayInfo[] payInfos = backupChannel.payInfos;
        if (payInfos == null) {
            return new PaymentResult("no payInfo config", false);
        }
        // Succeeds when any payInfo of the first backup has exactly this sku; e.g. payInfos with
        // skus "a","b" and sku "b" give "No Error", while sku "c" gives "sku mismatch".
        boolean sameSku = false;
        for (VCProto.PayInfo info : payInfos) {
            if (TextUtils.equals(info.sku, sku)) {
                sameSku = true;
                break;
            }
        }
        return sameSku ? new PaymentResult("No Error", true) : new PaymentResult("sku mismatch", false);
    }

    @Override
    public void onSkuSelected(SkuItem skuItem) {
        // Passing getPaymentResult guarantees that channel, backUpChannels and its first item
        // exist before tryBackupChannel indexes them. The analytics bundle is a copy, so adding
        // sku leaves params unchanged.
        PaymentResult result = getPaymentResult(skuItem.getProductId());
        if (!result.success) return;

        Bundle bundle = new Bundle(this.params);
        bundle.putString("sku", skuItem.getProductId());
        AnalyticsEvents.trackSparePaymentLaunch(bundle, "click", getBackupChannelName(), false);
        tryBackupChannel(skuItem, "click_backup", null);
    }

    /**
     * Joins the first backup's channelName and channelType with "_", e.g. "upi" and "WEB" give
     * "upi_WEB"; null when channel, the array or its first item is missing, or the array is empty.
     */
    public String getBackupChannelName() {
        if (channel == null) {
            return null;
        }
        if (channel.backUpChannels != null && channel.backUpChannels.length >= 1) {
            VCProto.PaymentChannel backupChannel = channel.backUpChannels[0];
            if (backupChannel == null) {
                return null;
            }
            return backupChannel.channelName + "_" + backupChannel.channelType;
        }
        return null;
    }

    /**
     * Precondition: backUpChannels has at least one entry, which callers here ensure through
     * getPaymentResult; otherwise the index throws. Returns false when errorReporter is null, the
     * backup is GOOGLEPAY, or channelMap has no handler for its type.
     */
    public boolean tryBackupChannel(SkuItem skuItem, String launchSource, n_2 retryAction) {
        VCProto.PaymentChannel backupChannel = channel.backUpChannels[0];
        if (backupChannel == null) return false;

        boolean started = false;

        BillingHelper helper = (BillingHelper) this.errorReporter;
        if (helper != null) {
            if (TextUtils.equals(backupChannel.channelType, "GOOGLEPAY")) {
                AnalyticsEvents.trackPaymentChannelShowFailed("google pay not supported for fallback", null);
                return false;
            }

            PaymentChannelHandler handler = (PaymentChannelHandler) helper.channelMap.get(backupChannel.channelType);
            if (handler == null) {
                AnalyticsEvents.trackPaymentChannelShowFailed("channel not found for fallback:" + backupChannel.channelType, null);
                return false;
            }

            // The billingFlow, channel and launchSource below are set on the handler returned by
            // clone(), not on the one looked up in channelMap.
            PaymentChannelHandler backupChannelHandler = handler.clone();
            if (backupChannel.payInfos != null) {
                // The first payInfo whose sku equals the product id gets a billing flow keyed by
                // the clone's hashCode, and the clone joins helper.availableChannels; only then
                // does started become true.
                for (VCProto.PayInfo payInfo : backupChannel.payInfos) {
                    if (TextUtils.equals(payInfo.sku, skuItem.getProductId())) {
                        backupChannelHandler.billingFlow = BillingHelper.buildChannelInfo(payInfo, backupChannel, skuItem, backupChannelHandler.hashCode());
                        backupChannelHandler.setChannel(backupChannel);
                        helper.availableChannels.add(backupChannelHandler);
                        started = true;
                        break;
                    }
                }
                // A launchSource already on the clone wins; the given one only fills an empty
                // value.
                if (TextUtils.isEmpty(backupChannelHandler.launchSource)) {
                    backupChannelHandler.launchSource = launchSource;
                }
                // Launch uses helper.context and runs whenever payInfos is non-null; the returned
                // flag tells only whether a matching payInfo was attached.
                backupChannelHandler.launchPayment(helper.context, skuItem, retryAction);
            } else {
                AnalyticsEvents.trackPaymentChannelShowFailed("payInfos null for fallback:" + backupChannel.channelType, null);
            }
        }

        return started;
    }

    public void resolveIntentApp(Context context, SkuItem skuItem, n_2 retryAction) {
        ArrayList<String> supportedApps = getSortedApps(context);
        final Bundle bundle = this.params;
        // No supported app: the backup check is logged, and if it passes the backup is launched
        // automatically with source "resolve_fallback" and the caller's retryAction.
        if (supportedApps == null || supportedApps.isEmpty()) {
            PaymentResult result = getPaymentResult(skuItem.getProductId());

            // bundle is params itself, so sku goes on a copy to keep the channel's bundle
            // unchanged.
            Bundle backupBundle = new Bundle(bundle);
            backupBundle.putString("sku", skuItem.getProductId());
            AnalyticsEvents.trackSparePaymentShowResult(result.success, (String) result.message, backupBundle, getBackupChannelName(), true);

            boolean backupStarted = false;
            if (!result.success) {
                // fail, do nothing.
            } else {
                AnalyticsEvents.trackSparePaymentLaunch(backupBundle, "not_installed_app", getBackupChannelName(), true);

                //auto start fallback
                backupStarted = tryBackupChannel(skuItem, "resolve_fallback", retryAction);
            }

            // When no backup started, the channel description is toasted if non-empty and the
            // not-installed event is sent; nothing else is launched.
            if (!backupStarted) {
                String msg = getChannelDesc();
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(MiApp.instance, msg, Toast.LENGTH_SHORT).show();
                }
                AnalyticsEvents.trackPaymentNotInstalled(bundle, skuItem.getProductId());
            }
            return;
        }

        // An earlier source stays, e.g. a clone launched by tryBackupChannel keeps "click_backup"
        // or "resolve_fallback".
        if (TextUtils.isEmpty(launchSource)) {
            launchSource = "resolve_success";
        }

        String successApp = findInstalledApp(supportedApps);
        if (!TextUtils.isEmpty(successApp)) {
            startIntentPayment(successApp, skuItem, true);
        } else {
            // The chooser needs a FragmentManager, taken from this.context when it is a
            // MiVideoChatActivity; if it is still null, the error is reported and nothing is
            // shown.
            if (fragmentManager == null && this.context instanceof MiVideoChatActivity) {
                MiVideoChatActivity activity = (MiVideoChatActivity) this.context;
                fragmentManager = activity.getSupportFragmentManager();
            }

            if (fragmentManager == null) {
                reportError(skuItem, "fragment manager null", null);
                return;
            }

            final VCProto.PaymentChannel strategy = channel;
            // The chooser gets a copy of the app list, this channel, the SKU and the channel's
            // icon; the page-show event carries params plus sku.
            UpiPayFragment.newInstance(new ArrayList<>(supportedApps), this, skuItem, strategy.icon, null)
                    .show(fragmentManager, UpiPayFragment.class.getSimpleName());
            String productId = skuItem.getProductId();
            EventParams eventParams = AnalyticsEvents.newCommonParams();
            eventParams.putAll(AnalyticsEvents.bundleToParams(bundle));
            eventParams.put("sku", productId);
            AnalyticsEvents.sendEvent("event_payment_choose_app_page_show", eventParams);
        }
    }

    public void startIntentPayment(String launchApp, SkuItem skuItem, boolean autoLaunch) {
        // Without an intentConfig, pendingTimeOut defaults to 30 and startActivityType to 0; they
        // travel as the "pendingTimeOut" and "startType" extras.
        VCProto.IntentConfig config = channel != null ? channel.intentConfig : null;

        final int pendingTimeOut = config != null ? config.pendingTimeOut : 30;
        final int startActivityType = config != null ? config.startActivityType : 0;

        Bundle itemParams = buildParams(skuItem, launchApp);
        String productId = skuItem.getProductId();
        EventParams eventParams = AnalyticsEvents.newCommonParams();
        eventParams.putAll(AnalyticsEvents.bundleToParams(itemParams));
        eventParams.put("sku", productId);
        // auto_launch goes on eventParams and, after the event is sent, on itemParams too, so
        // IntentPaymentActivity's "extra_data" bundle also carries it.
        eventParams.put("auto_launch", String.valueOf(autoLaunch));
        AnalyticsEvents.sendEvent("event_payment_intent_page_show", eventParams);
        itemParams.putString("auto_launch", String.valueOf(autoLaunch));
        Intent intent = new Intent(context, IntentPaymentActivity.class);
        intent.putExtra("extra_data", itemParams);
        intent.putExtra("pendingTimeOut", pendingTimeOut);
        intent.putExtra("startType", startActivityType);
        context.startActivity(intent);
    }
}
