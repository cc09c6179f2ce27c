/*
 * A broadcast receiver registered by MessagesFragment for anchor users, which handles reward-SMS
 * status changes. It passes every status to the conversations page. On the reward page it either
 * removes the user's conversation or updates its status.
 */
package com.galtavik.happy.module.messages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import app.conversation.list.BaseConversationFragment;

class MiMessagesFragment$5 extends BroadcastReceiver {
    public final MessagesFragment fragment;

    public MiMessagesFragment$5(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && TextUtils.equals(intent.getAction(), "com.galtavik.happy.ACTION_REWARD_SMS_CHANGED")) {
            VCProto.RewardSMSStatus rewardSMSStatus = intent.getParcelableExtra("rewardSMSStatus");
            if (rewardSMSStatus != null) {
                // The conversations page is updated every time, before the reward page is checked
                // for null.
                fragment.binding.viewPager.getConversationsFragment().updateRewardStatus(rewardSMSStatus);
                BaseConversationFragment rewardFragment = fragment.binding.viewPager.getRewardConversationsFragment();
                if (rewardFragment == null) {
                    return;
                }
                // Only level 4 together with status 3 removes the conversation, and every other
                // combination updates it in place.
                boolean received = rewardSMSStatus.level == 4 && rewardSMSStatus.status == 3;
                if (received) {
                    int n = rewardFragment.indexOfJid(rewardSMSStatus.userJid);
                    // indexOfJid can give a negative index when the jid isn't listed, so the
                    // bounds check skips the removal in that case.
                    if (n >= 0 && n < rewardFragment.getConversationItems().size()) {
                        rewardFragment.removeItemAt(n);
                    }
                } else {
                    rewardFragment.updateRewardStatus(rewardSMSStatus);
                }
            }
        }
    }

}
