/*
 * Converts a refreshed purchase list into a purchase map and verifies it through
 * GooglePayChannel.verifyAndReport, passing the stored restore flag and a constant false.
 */
package app.payment;

import java.util.List;

public final class PurchaseRefreshListener implements com.android.billingclient.api.n_2 {
    public final boolean restore;
    public final GooglePayChannel owner;

    public PurchaseRefreshListener(GooglePayChannel owner, boolean restore) {
        this.owner = owner;
        this.restore = restore;
    }

    @Override
    public final void a(List list) {
        GooglePayChannel.verifyAndReport(this.owner, this.owner.billingManager.toPurchaseMap(list), restore, false);
    }

}
