/*
 * Purchase callback for the match filter dialog: when loading starts it re-reads the coin balance
 * into the dialog, and dismiss does nothing.
 */
package com.galtavik.happy.random;

import com.galtavik.happy.module.billing.ui.coin.PurchaseCallback;

public final class FilterRechargeListener implements PurchaseCallback {
    public final MatchFilterDialog dialog;

    public FilterRechargeListener(MatchFilterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void dismiss() {

    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            dialog.refreshCoins();
        }
    }
}
