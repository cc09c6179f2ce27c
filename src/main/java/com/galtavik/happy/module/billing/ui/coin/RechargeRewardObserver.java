/*
 * Observes a reward percentage for the recharge dialog and shows or hides its coupon hint to
 * match.
 */
package com.galtavik.happy.module.billing.ui.coin;

import android.view.View;

import androidx.lifecycle.Observer;

import com.galtavik.happy.R;

public final class RechargeRewardObserver implements Observer {

    public final RechargeDialogFragment fragment;

    public RechargeRewardObserver(RechargeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        Integer percent = (Integer) value;
        // A null update leaves the hint as it was.
        if (percent != null) {
            int intValue = percent.intValue();
            // Zero or a negative percent hides the hint; 15 shows the reward string filled with
            // "15%".
            if (intValue <= 0) {
                this.fragment.binding.couponHint.setVisibility(View.GONE);
            } else {
                this.fragment.binding.couponHint.setVisibility(View.VISIBLE);
                this.fragment.binding.couponHint.setText(this.fragment.getResources().getString(R.string.reward_coins_prize, new Object[]{percent + "%"}));
            }
        }

    }
}
