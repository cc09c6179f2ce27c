/*
 * Base for payment channels, holding a shared Bundle of request and tracking values seeded with
 * the channel type, the server-provided channel config, and UI references to a fragment manager
 * and progress dialog. Subclasses supply the channel type and how payment starts; setChannel
 * copies channel details into the shared bundle, and buildParams copies that bundle per purchase
 * and adds sku details. getSortedApps and findInstalledApp choose installed apps from the
 * channel's intent config, showConfirmDialog opens a PayChannelDialog with those values, and
 * requestVerify sends a verification request. detach drops the fragment manager and closes any
 * progress dialog.
 */
package app.payment;

import com.galtavik.happy.utility.DisplayUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import app.payment2.PayChannelDialog;

import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import paymentresult.PaymentResult;

import app.payment3.PaymentChannelResolver;
import app.payment3.PaymentIntentHelper;
import billing.payment.BillingHelper;
import billing.payment.PaymentContext;
import com.galtavik.happy.module.billing.ui.intent.PaymentOption2;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 基础支付渠道处理接口
 */

public abstract class PaymentChannelHandler {

    /**
     * Base values for every request; buildParams copies it, so per-purchase keys never land here,
     * while setChannel writes into it directly.
     */
    public final Bundle params = new Bundle();
    public final Context context;
    public final PaymentContext errorReporter;

    /**
     * May be null; dismissDialog closes it and always resets it to null.
     */
    public com.galtavik.happy.ui.widgets.ProgressDialog progressDialog;
    public FragmentManager fragmentManager;
    public VCProto.PaymentChannel channel;
    /** How this channel shows in the payment list for the sku being bought. */
    public PaymentOption2 billingFlow;

    public PaymentChannelHandler(Context context, PaymentContext errorReporter) {
        this.context = context;
        this.errorReporter = errorReporter;
        // 初始化渠道类型
        params.putString("channel_type", getChannelType());
    }

    /**
     * 获取渠道类型
     */
    public abstract String getChannelType();

    public abstract void startPayment();

    public void onStart() {

    }

    public void onSkuSelected(com.galtavik.happy.module.billing.model.SkuItem item) { }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public PaymentChannelHandler clone() {
        // Copying a handler is not supported: clone always throws.
        throw new UnsupportedOperationException();
    }

    public abstract void launchPayment(Context context, com.galtavik.happy.module.billing.model.SkuItem item, com.facebook.login.n_2 paymentListener);

    public final Bundle buildParams(com.galtavik.happy.module.billing.model.SkuItem item,
                       String packageName) {
        // Starts from a copy of the shared params, then adds the sku's product id, currency,
        // price, discount, launch source and converted price micros; packageName may be null, as
        // showConfirmDialog passes.
        Bundle result = new Bundle(params);
        result.putString("sku", item.getProductId());
        result.putString("currency", item.getCurrency());
        result.putString("price", item.getPrice());
        result.putString("package_name", packageName);
        result.putFloat("extra_log_discount", item.getLogPurchasediscount());
        result.putString("launch_source", launchSource);
        // Rewrites the channel keys from the current channel so they match it even if the shared
        // params were changed since setChannel.
        if (channel != null) {
            result.putString("channel_type", channel.channelType);
            result.putString("channel_name", channel.channelName);
        }
        result.putDouble("extra_price_micros",
                DisplayUtils.priceMicrosToDouble(item.getPriceMicros()));
        return result;
    }

    public PaymentResult getPaymentResult(String reason) {
        // Default result is "unknown" and not successful, whatever the reason.
        return new PaymentResult("unknown", false);
    }

    /**
     * Exceptions from dismissing are swallowed and the field is cleared in every case, so repeated
     * calls are harmless.
     */
    public void dismissDialog() {
        com.galtavik.happy.ui.widgets.ProgressDialog progressDialog = this.progressDialog;
        if (null != progressDialog) {
            try {
                Dialog dialog = progressDialog.dialog;
                if (null != dialog && dialog.isShowing()) {
                    progressDialog.dialog.dismiss();
                }
            } catch (Exception e) {
            }
        }
        this.progressDialog = null;
    }

    public void detach() {
        this.fragmentManager = null;
        dismissDialog();
    }

    public final void setChannel(VCProto.PaymentChannel channel) {
        this.channel = channel;
        // A null channel clears the field but leaves earlier channel keys in params; is_mandatory
        // is stored as the string "true" or "false".
        if (channel != null) {
            params.putString("channel_type", channel.channelType);
            params.putString("channel_name", channel.channelName);

            if (channel.fuipc != null) {
                params.putString("userinfo_url", channel.fuipc.url);
                params.putString("is_mandatory", String.valueOf(channel.fuipc.isMandatory));
            }
        }
    }

    public final String getChannelDesc() {
        // Stays null unless a channel has an intent config with a non-empty noAppDescription.
        String desc = null;
        //国家渠道对应提示文本
        if (null != channel) {
            if (null != channel.intentConfig && !TextUtils.isEmpty(channel.intentConfig.noAppDescription)) {
                desc = channel.intentConfig.noAppDescription;
            }
        }
        return desc;
    }

    public final String getSource() {
        return params.getString("source");
    }

    public final String getSourceType() {
        return params.getString("source_type");
    }

    public final boolean isJumpInfoActivity() {
        // True only when the channel carries fuipc with a non-empty url.
        return channel != null && channel.fuipc != null && !TextUtils.isEmpty(channel.fuipc.url);
    }

    /**
     * Copied into every bundle built by buildParams; null until set.
     */
    public String launchSource = null;

    public static Disposable requestVerify(
            Bundle params, Consumer<? super VCProto.PaymentVerifyResponse> onSuccess, Consumer<? super Throwable> onFailure) {
        // Converts the bundle to request parameters and returns the Disposable for the running
        // request.
        return ui.gift.ApiExecutor.execute(
                ApiProvider.requestPaymentVerify(PaymentIntentHelper.toRequestParams(params)), null, onSuccess, onFailure);
    }

    /**
     * Returns the first directApps entry, in config order, that appears in queryApps; null when
     * there is no channel, config or match.
     */
    public final String findInstalledApp(ArrayList queryApps) {
        if (channel != null) {
            VCProto.IntentConfig config = channel.intentConfig;
            if (config != null) {
                if (config.directApps != null && config.directApps.length > 0) {//有app优先pay由这些app执行
                    for (String app : config.directApps) {
                        if (queryApps.contains(app)) {
                            return app;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static boolean hasProductId(com.galtavik.happy.module.billing.model.SkuItem skuItem) {
        return skuItem != null && !TextUtils.isEmpty(skuItem.getProductId());
    }

    /**
     * Puts installed apps listed in appOrderList first in that order, then the remaining installed
     * apps in their original order, e.g. order [B, A, D] and installed [A, C, B] gives [B, A, C];
     * returns null when nothing is installed or there is no intent config.
     */
    public final ArrayList getSortedApps(Context context) {
        ArrayList installedApps = PaymentChannelResolver.queryResolvePackages(
                context, channel, this.getClass().getSimpleName());
        if (installedApps == null || installedApps.isEmpty()) {
            return null;
        }
        VCProto.IntentConfig config = channel.intentConfig;
        if (config == null) {
            return null;
        }
        List<String> appOrders = Arrays.asList(config.appOrderList);
        ArrayList sortedApps = new ArrayList();
        ArrayList unsortedApps = new ArrayList(installedApps);

        // 有序的集合中对比根据模板App降序排序维持相应集合到新集合里
        for (int i = 0; i < appOrders.size(); i++) {
            String orderedApp = appOrders.get(i);
            if (installedApps.contains(orderedApp)) {
                // Guards against duplicates when appOrderList names the same app twice; remove
                // drops the app from the leftover list so it is not appended again.
                if (!sortedApps.contains(orderedApp)) {
                    sortedApps.add(orderedApp);
                }
                unsortedApps.remove(orderedApp);
            }
        }

        // 无序的集合依旧保持原来的先后顺序
        // 将订单集合与新的新集合相加
        sortedApps.addAll(unsortedApps);
        return sortedApps;
    }

    public final void showConfirmDialog(com.galtavik.happy.module.billing.model.SkuItem skuItem,
                           PaymentDialogListener listener) {
        // Without a fragment manager the dialog cannot be shown, so an error is reported instead.
        if (null == fragmentManager) {
            reportError(skuItem, "invalid skuItem", null);
            return;
        }
        Bundle params = buildParams(skuItem, null);
        VCProto.PaymentChannel channel = this.channel;
        PayChannelDialog dialog = new PayChannelDialog();
        // The dialog gets the purchase values both flattened and nested under "bundle", with the
        // channel as "payload"; failures while showing are swallowed.
        Bundle args = new Bundle(params);
        args.putBundle("bundle", params);
        args.putParcelable("payload", channel);
        dialog.callback = listener;
        dialog.setArguments(args);
        try {
            dialog.show(fragmentManager, PayChannelDialog.class.getSimpleName());
        } catch (Exception e) {
        }
    }

    /**
     * skuItem is not used; errorReporter must be a BillingHelper or the cast throws
     * ClassCastException.
     */
    public final void reportError(com.galtavik.happy.module.billing.model.SkuItem skuItem, String msg, String fallbackShortMsg) {
        ((BillingHelper) errorReporter).reportError(msg, fallbackShortMsg);
    }

    public interface PaymentDialogListener {

        void onConfirm();

        void onCancel();
    }
}
