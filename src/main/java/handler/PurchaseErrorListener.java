/*
 * Handles a failed purchase-related request by switching on an id set at construction; owner and
 * target are cast to whatever that case needs.
 */
package handler;

import com.galtavik.happy.module.billing.model.SkuItem;

import app.payment.GooglePayChannel;
import io.reactivex.functions.Consumer;

/** A lambda group of the app: what a failed purchase request leads to, picked by the caller's id. */
public final class PurchaseErrorListener implements Consumer<Throwable> {
    public final int id;
    public final Object owner;
    public final Object target;

    public PurchaseErrorListener(int id, Object owner, Object target) {
        this.id = id;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void accept(Throwable error) {
        switch (id) {
            case 3:
                // GooglePayChannel: the subscription check didn't reach the server; the screen is
                // told it failed.
                GooglePayChannel channel = (GooglePayChannel) owner;
                // The dialog is closed whether or not a callback is set.
                channel.dismissDialog();
                if (channel.billingCallback != null) {
                    // target must be the SkuItem being checked; only its type is passed on, with a
                    // false result.
                    channel.billingCallback.onVerifyResult(null, false, ((SkuItem) target).getType(), null);
                }
                break;
            default:
                // Any id other than 3 throws instead of handling the error.
                throw new IllegalStateException("PurchaseErrorListener " + id);
        }
    }
}
