/*
 * Forwards the stored parameter map to the owner's purchase listener when run; the map is read at
 * run time, not at construction.
 */
package app.payment;

import java.util.HashMap;
import java.util.Map;

public final class PurchaseResultRunnable implements Runnable {
    public final GooglePayChannel owner;
    public final Map params;

    public PurchaseResultRunnable(GooglePayChannel owner, HashMap params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final void run() {
        owner.purchaseListener.onPurchaseTracked(params);
    }
}
