/*
 * Converts a purchase list from the billing client into a purchase map and verifies it through
 * GooglePayChannel.verifyAndReport with the stored restore flag and false.
 */
package app.payment;

import java.util.List;

public final class ProductQueryListener implements com.android.billingclient.api.n_2 {
    public final GooglePayChannel owner;
    public final boolean restore;

    public ProductQueryListener(GooglePayChannel owner, boolean restore) {
        this.owner = owner;
        this.restore = restore;
    }

    @Override
    public final void a(List list) {
        GooglePayChannel.verifyAndReport(this.owner, this.owner.billingManager.toPurchaseMap(list), this.restore, false);
    }

}
