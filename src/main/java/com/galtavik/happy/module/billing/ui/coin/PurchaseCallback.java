package com.galtavik.happy.module.billing.ui.coin;

/**
 * Host hooks for a recharge dialog. dismiss is called on close; a host overrides the hooks it
 * needs.
 */
public interface PurchaseCallback {
    default void dismiss() {
    }

    default void setLoading(boolean loading) {
    }

    /** Told whether the purchase made in the dialog was verified. */
    default void onPurchaseResult(boolean success) {
    }
}
