/*
 * Shows or hides the live recharge dialog's reward line as the observed reward percentage changes.
 */
package com.galtavik.happy.module.billing.ui.coin;

import android.view.View;

import androidx.lifecycle.Observer;

import com.galtavik.happy.R;

public final class LiveRewardObserver implements Observer<Integer> {

    private final LiveRechargeDialogFragment fragment;

    public LiveRewardObserver(LiveRechargeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer reward) {
        // A null value leaves the label exactly as it was.
        if (reward == null)
            return;
        if (reward <= 0) {
            fragment.binding.rewardText.setVisibility(View.GONE);
        } else {
            fragment.binding.rewardText.setVisibility(View.VISIBLE);
            // The value is passed as a percent string; for example, 20 becomes "20%".
            fragment.binding.rewardText.setText(fragment.getResources().getString(R.string.reward_coins_prize, reward + "%"));
        }

    }
}
