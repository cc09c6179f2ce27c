/*
 * Recharge-dialog listener that keeps a reference to the match filter dialog it serves and adds no
 * callback logic of its own.
 */
package com.galtavik.happy.random;

import com.galtavik.happy.module.billing.ui.coin.RechargeDialogFragment;

public final class FilterRechargeDialogListener implements RechargeDialogFragment.OnRechargeListener {
    public final MatchFilterDialog dialog;

    public FilterRechargeDialogListener(MatchFilterDialog dialog) {
        this.dialog = dialog;
    }

}
