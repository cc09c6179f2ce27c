/*
 * Fills the chat-time screen from an account service reply. The loading indicator is hidden on
 * success and on failure. On success, the first account entry's daily, weekly, monthly and total
 * times are written into four row items, each formatted as minutes.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.TimeUtils;

public final class ChatTimeCallback implements ApiCallback {
    public final MiChatTimeActivity activity;  // 外部类主体activity引用，方便持有

    public ChatTimeCallback(MiChatTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        VCProto.AccountServiceResponse response = (VCProto.AccountServiceResponse) result;
        // Loading is dismissed before the null checks, so it goes away even when the reply has no
        // details.
        activity.dismissLoading();
        VCProto.AccountDetails details = null;
        // Only the first entry is read; a null or empty array leaves the rows as they were.
        if (response.accountDetails != null && response.accountDetails.length > 0) {
            details = response.accountDetails[0];
        }
        if (details != null) {
            activity.binding.userItemFirst.setRightText(TimeUtils.formatDurationMinutes(details.dailyTimes));
            // The mapping is not in field order: weekly fills userItemFourth and monthly fills
            // userItemSecond.
            activity.binding.userItemFourth.setRightText(TimeUtils.formatDurationMinutes(details.weeklyTimes));
            activity.binding.userItemSecond.setRightText(TimeUtils.formatDurationMinutes(details.monthlyTimes));
            activity.binding.userItemThird.setRightText(TimeUtils.formatDurationMinutes(details.totalTimes));
        }
    }

    @Override
    public final void onFail(String error) {
        activity.dismissLoading();
    }
}
