/*
 * Handles the recharge dialog closing in chat. It acts only while the reward value is 258, which
 * CoinRechargeFragment sets when it is created. A non-VIP user with a running reward countdown is
 * then sent to the countdown screen for the fragment's story. In either case the value is set to
 * 257, so a second dismissal does nothing.
 */
package app.chat;

import androidx.fragment.app.FragmentActivity;

import com.galtavik.happy.module.billing.util.BillingDialogManager;
import com.galtavik.happy.module.billing.util.RewardManager;
import com.galtavik.happy.module.dialog.MiCountDownActivity;

import account.SessionManager;

public final class RechargeDismissListener implements BillingDialogManager.DismissListener {

    public final MessageContentFragment fragment;

    public RechargeDismissListener(MessageContentFragment messageContentFragment) {
        fragment = messageContentFragment;
    }

    @Override
    public final void onDismiss() {
        if (BillingDialogManager.getInstance().currentSecond == 258) {
            RewardManager rewardManager = RewardManager.getInstance();
            FragmentActivity activity = fragment.getActivity();
            String storyName = fragment.storyName;
            String storyId = String.valueOf(fragment.storyId);
            if (!SessionManager.isVip() && rewardManager.isCountingDown()) {
                // Also set before the launch, so the value is already 257 when the countdown
                // screen starts.
                BillingDialogManager.getInstance().setRewardSecond(257);
                MiCountDownActivity.launchWithStory(activity, storyId, storyName);
            }
            BillingDialogManager.getInstance().setRewardSecond(257);
        }
    }
}
