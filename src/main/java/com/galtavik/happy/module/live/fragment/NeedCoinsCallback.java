/*
 * PropPurchaseClickListener passes this to showRechargeView when the user is short of coins. When
 * it is called, it ignores the Boolean and sets the recharge view's needed coins to the stored
 * shortfall.
 */
package com.galtavik.happy.module.live.fragment;

import com.galtavik.happy.utility.MainInfoListener;

public final class NeedCoinsCallback implements MainInfoListener<Boolean> {
    public final PropPurchaseClickListener listener;
    public final long needCoins;

    public NeedCoinsCallback(PropPurchaseClickListener listener, long needCoins) {
        this.listener = listener;
        this.needCoins = needCoins;
    }

    @Override
    public final void onResult(Boolean result) {
        this.listener.fragment.binding.rechargeView.setNeedCoins(needCoins);
    }
}
