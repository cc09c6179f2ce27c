/*
 * Fills the income screen from an account service reply. The loading indicator is dismissed on
 * success and on failure. The first account entry's daily, weekly, monthly and total incomes are
 * written as plain numbers into four text views.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

public final class IncomeCallback implements ApiCallback {
    public final MiIncomeActivity activity;  // 外部类主体activity引用，方便持有

    public IncomeCallback(MiIncomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        VCProto.AccountServiceResponse response = (VCProto.AccountServiceResponse) result;
        activity.dismissLoading();
        VCProto.AccountDetails details = null;
        // Only the first details entry is read; a null or empty array leaves the texts as they
        // were.
        if (response.accountDetails != null && response.accountDetails.length > 0) {
            details = response.accountDetails[0];
        }
        if (details != null) {
            activity.binding.firstText.setText(String.valueOf(details.dailyIncomes));
            activity.binding.fourthText.setText(String.valueOf(details.weeklyIncomes));
            activity.binding.secondText.setText(String.valueOf(details.monthlyIncomes));
            activity.binding.thirdText.setText(String.valueOf(details.totalIncomes));
        }
    }

    @Override
    public final void onFail(String error) {
        activity.dismissLoading();
    }
}
