/*
 * Forwards payment calls to an existing GooglePayChannel and shares its billing connection. It
 * starts nothing itself, and after detach it reports any launch as an error.
 */
package app.payment;

import android.content.Context;

import com.galtavik.happy.module.billing.model.SkuItem;

import billing.payment.PaymentContext;

public final class GooglePayDelegateChannel extends PaymentChannelHandler {

    public GooglePayChannel googlePayChannel;

    /**
     * Params are copied from the wrapped channel once, at construction.
     */
    public GooglePayDelegateChannel(Context context, PaymentContext reporter, GooglePayChannel googlePayChannel) {
        super(context, reporter);
        this.googlePayChannel = googlePayChannel;
        params.putAll(googlePayChannel.params);
    }

    @Override
    public final String getChannelType() {
        return "GOOGLEPAY";
    }

    @Override
    public final void detach() {
        super.detach();
        // Only the reference is dropped; the wrapped channel itself is not detached.
        googlePayChannel = null;
    }

    @Override
    public final void startPayment() {
    }

    @Override
    public final void dismissDialog() {
        GooglePayChannel channel = googlePayChannel;
        if (channel != null) channel.dismissDialog();
    }

    @Override
    public final void launchPayment(Context context, SkuItem skuItem, com.facebook.login.n_2 dialogHolder) {
        GooglePayChannel channel = googlePayChannel;
        if (channel != null) {
            channel.launchPayment(context, skuItem, dialogHolder);
        } else {
            reportError(skuItem, "base channel null", null);
        }
    }

    @Override
    public final PaymentChannelHandler clone() {
        // The clone wraps the same base channel.
        return new GooglePayDelegateChannel(context, errorReporter, googlePayChannel);
    }

}
