/*
 * Payment channel that opens a purchase in WebViewChannelActivity. launchPayment rejects a SKU
 * without a product id. When isJumpInfoActivity() is true, it asks for confirmation through
 * ShowWebViewCallback; otherwise it calls launchWebView at once.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.facebook.login.n_2;
import com.galtavik.happy.module.billing.model.SkuItem;
import com.galtavik.happy.module.billing.ui.webview.WebViewChannelActivity;

import billing.payment.PaymentContext;

public final class WebViewChannel extends PaymentChannelHandler {

    public WebViewChannel(Context context, PaymentContext callback) {
        super(context, callback);
    }

    @Override
    public String getChannelType() {
        return "WEBVIEW";
    }

    @Override
    public void startPayment() {
    }

    @Override
    public void launchPayment(Context context, SkuItem skuItem, n_2 retryAction) {
        if (hasProductId(skuItem)) {
            if (isJumpInfoActivity()) {
                showConfirmDialog(skuItem, new ShowWebViewCallback(this, skuItem));
            } else {
                launchWebView(skuItem);
            }
        } else {
            reportError(skuItem, "invalid skuItem", null);
        }
    }

    @CallSuper
    @Override
    public void detach() {
        super.detach();
    }

    /**
     * The copy shares context, errorReporter and fragmentManager, passes channel through
     * setChannel, and puts params into the new instance's own bundle.
     */
    @Override
    public PaymentChannelHandler clone() {
        WebViewChannel webViewChannel = new WebViewChannel(context, errorReporter);
        webViewChannel.setChannel(channel);
        webViewChannel.params.putAll(params);
        webViewChannel.fragmentManager = fragmentManager;
        return webViewChannel;
    }

    public void launchWebView(SkuItem skuItem) {
        Bundle bundle = buildParams(skuItem, null);
        // The bundle from buildParams must contain "sku"; without it a RuntimeException is thrown
        // and no activity starts.
        if (!bundle.containsKey("sku")) {
            throw new RuntimeException("invalid sku, please set up sku PaymentExtraKey.KEY_SKU");
        }
        Intent intent = new Intent(context, WebViewChannelActivity.class);
        // The whole params bundle travels as the "extra_bundle" extra, and the activity starts
        // from the channel's stored context.
        intent.putExtra("extra_bundle", bundle);
        context.startActivity(intent);
    }
}
