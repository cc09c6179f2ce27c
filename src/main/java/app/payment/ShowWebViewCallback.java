/*
 * Dialog listener for WebViewChannel's confirm step: confirming calls launchWebView with the held
 * SkuItem, and cancelling does nothing.
 */
package app.payment;

import com.galtavik.happy.module.billing.model.SkuItem;

public final class ShowWebViewCallback implements PaymentChannelHandler.PaymentDialogListener {

    public final WebViewChannel channel;
    public final SkuItem item;

    public ShowWebViewCallback(WebViewChannel webViewChannel, SkuItem skuItem) {
        channel = webViewChannel;
        item = skuItem;
    }

    @Override
    public void onConfirm() {
        channel.launchWebView(item);
    }

    @Override
    public void onCancel() {
    }
}
