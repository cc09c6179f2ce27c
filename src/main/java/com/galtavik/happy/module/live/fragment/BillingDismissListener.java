/*
 * Reacts to a billing dialog closing over an AnchorVideoFragment. Action is taken only when
 * BillingDialogManager's currentSecond is 258, the session is not blocked and RewardManager is
 * counting down. In that case the reward second is set to 257 and the countdown activity is
 * launched from the fragment's activity; in every other case nothing happens.
 */
package com.galtavik.happy.module.live.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import account.SessionManager;
import com.galtavik.happy.module.billing.util.BillingDialogManager;
import com.galtavik.happy.module.billing.util.RewardManager;
import com.galtavik.happy.module.dialog.MiCountDownActivity;

public final class BillingDismissListener implements BillingDialogManager.DismissListener {

    public final AnchorVideoFragment fragment;

    public BillingDismissListener(AnchorVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        Fragment _Fragment = fragment;
        if (BillingDialogManager.getInstance().currentSecond == 258 ? true : false) {
            RewardManager rewardManager = RewardManager.getInstance();
            // Fragment.getActivity returns null once the fragment is detached, and that value is
            // handed to launch as is.
            FragmentActivity activity = _Fragment.getActivity();
            if (!SessionManager.isBlocked() && rewardManager.isCountingDown()) {
                // The reward second is written before launch is called, so it is already in place
                // when the countdown activity starts.
                BillingDialogManager.getInstance().setRewardSecond(257);
                MiCountDownActivity.launch(activity, true);
                return;
            }
        }
    }
}
