/*
 * Hands a queried purchase list, converted to a purchase map by the owner's billing manager, to
 * the owner's updatePurchases.
 */
package app.payment;

import java.util.List;

public final class PurchaseQueryCallback implements com.android.billingclient.api.n_2 {
    public final GooglePayChannel owner;

    public PurchaseQueryCallback(GooglePayChannel owner) {
        this.owner = owner;
    }

    @Override
    public final void a(List list) {
        this.owner.updatePurchases(this.owner.billingManager.toPurchaseMap(list));
    }
}
