/*
 * Adds no behaviour of its own: target is kept as an untyped Object that readers must cast back to
 * the adapter, next to a final id they can switch on.
 */
package callbacks;

import com.galtavik.happy.module.billing.ui.vip.VipAdapter;

/**
 * The VIP list's action holder: the adapter it acts for (target) and which action (id). The plan
 * binder reads the adapter's selected position through it; id 10 is the VIP dialog's plan list.
 */
public final class SelectionCallback implements VipAdapter.OnVipActionListener {
    public final Object target;
    public final int id;

    public SelectionCallback(Object target, int id) {
        this.target = target;
        this.id = id;
    }
}
