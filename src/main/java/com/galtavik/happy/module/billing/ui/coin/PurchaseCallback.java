package com.galtavik.happy.module.billing.ui.coin;

/**
 * Host hooks for a recharge dialog. dismiss is called on close.
 */
public interface PurchaseCallback {
    void dismiss();

    void setLoading(boolean loading);
}
