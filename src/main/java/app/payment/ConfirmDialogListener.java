/*
 * Dialog callback bound to one handler and sku: confirming starts that handler's payment flow for
 * the stored sku, and cancelling does nothing.
 */
package app.payment;

public final class ConfirmDialogListener implements PaymentChannelHandler.PaymentDialogListener {
    public final BrowserPaymentHandler handler;
    public final com.galtavik.happy.module.billing.model.SkuItem skuItem;

    public ConfirmDialogListener(BrowserPaymentHandler handler,
                          com.galtavik.happy.module.billing.model.SkuItem skuItem) {
        this.handler = handler;
        this.skuItem = skuItem;
    }

    @Override
    public final void onConfirm() {
        handler.startPaymentFlow(skuItem);
    }

    @Override
    public final void onCancel() {
    }
}
