/*
 * Payment dialog listener: on confirm it resumes the intent payment by calling resolveIntentApp
 * with the stored context, sku and dialog holder.
 */
package app.payment;

import android.content.Context;

import com.galtavik.happy.module.billing.model.SkuItem;

/**
 * 点击确认后继续发起 intent 支付的回调。
 */
public final class PurchaseRetryAction implements PaymentChannelHandler.PaymentDialogListener {

    public final IntentChannel channel;
    public final SkuItem skuItem;
    public final Context context;
    public final com.facebook.login.n_2 dialogHolder;

    public PurchaseRetryAction(IntentChannel channel, Context context, SkuItem skuItem, com.facebook.login.n_2 dialogHolder) {
        this.channel = channel;
        this.context = context;
        this.skuItem = skuItem;
        this.dialogHolder = dialogHolder;
    }

    @Override
    public final void onConfirm() {
        channel.resolveIntentApp(context, skuItem, dialogHolder);
    }

    /**
     * Cancelling does nothing, so the payment is simply not resumed.
     */
    @Override
    public final void onCancel() {

    }

}
