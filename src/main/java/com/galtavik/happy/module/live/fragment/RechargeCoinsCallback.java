/*
 * Tells the recharge view of a VideoChatFragment how many gems are still missing to buy a prop,
 * once a result arrives. The update is skipped when the fragment's binding is gone or its activity
 * is null, finishing or destroyed.
 */
package com.galtavik.happy.module.live.fragment;

import account.AccountHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.view.RechargeView;
import com.galtavik.happy.utility.MainInfoListener;

public final class RechargeCoinsCallback implements MainInfoListener {
    public final VideoChatFragment fragment;

    public final VCProto.VPBProp prop;

    public RechargeCoinsCallback(VideoChatFragment fragment, VCProto.VPBProp prop) {
        this.fragment = fragment;
        this.prop = prop;
    }

    @Override
    public final void onResult(Object o) {
        Boolean aBoolean = (Boolean) o;

        VideoChatFragment fragment = this.fragment;
        // Prevents touching views after the fragment's view or its activity has gone away.
        if (fragment.binding == null ||
                fragment.getActivity() == null
                || fragment.getActivity().isFinishing()
                || fragment.getActivity().isDestroyed()) {
            return;
        }

        VCProto.VPBProp prop = this.prop;
        RechargeView rechargeView = fragment.binding.rechargeView;
        // Example: a prop priced 100 with 60 gems held gives 40; a balance above the price gives a
        // negative number, which is passed on unchanged.
        long gemsNumLimit = prop.gemsPrice - AccountHelper.getInstance().getGemsBalance();
        rechargeView.setNeedCoins(gemsNumLimit);
    }
}
