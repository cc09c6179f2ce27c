/*
 * Click listener for the work info confirm button. It disables the button, sends a confirm-work
 * request through ApiProvider, and when the callback arrives it logs the result, re-enables the
 * button and shows a toast. On success it also marks the fragment's work info as confirmed, writes
 * it into the session's cached main info and closes the dialog.
 */
package com.galtavik.happy.ui.widgets;

import android.view.View;
import android.widget.Toast;

import account.SessionManager;

import app.analytics.AnalyticsEvents;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiProvider;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.mine.MineFragment;
import com.galtavik.happy.module.mine.ReportDialogListener;

public final class ConfirmWorkClickListener implements View.OnClickListener {
    public final WorkInfoDialog dialog;
    public final WorkInfoDialog.ConfirmCallback listener;

    /**
     * The ReportDialogListener is kept as a ConfirmCallback, and onSuccess casts it back to read
     * its fragment.
     */
    public ConfirmWorkClickListener(WorkInfoDialog dialog, ReportDialogListener onItemSelectedListener) {
        this.dialog = dialog;
        this.listener = onItemSelectedListener;
    }

    @Override
    public void onClick(View view) {
        WorkInfoDialog viewDialog = this.dialog;
        // The button stays disabled until a callback arrives, so repeated taps do not send more
        // requests.
        viewDialog.binding7.badgeText.setEnabled(false);
        // The dialog's context must be a MiVideoChatActivity, otherwise this cast throws
        // ClassCastException.
        ApiProvider.requestConfirmWork(((MiVideoChatActivity) viewDialog.context).bindUntilDestroy(), new ApiCallback<VCProto.ConfirmWorkResponse>() {
            @Override
            public final void onFail(String str) {
                AnalyticsEvents.trackResultEvent("event_me_work_info_confirm", false);
                ConfirmWorkClickListener confirmWorkClickListener = ConfirmWorkClickListener.this;
                confirmWorkClickListener.dialog.binding7.badgeText.setEnabled(true);
                Toast.makeText(confirmWorkClickListener.dialog.context, R.string.confirm_fail, Toast.LENGTH_SHORT).show();
            }

            @Override
            public final void onSuccess(VCProto.ConfirmWorkResponse confirmWorkResponse) {
                VCProto.ConfirmWorkResponse confirmWorkResponse2 = confirmWorkResponse;
                AnalyticsEvents.trackResultEvent("event_me_work_info_confirm", true);
                ConfirmWorkClickListener confirmWorkClickListener = ConfirmWorkClickListener.this;
                confirmWorkClickListener.dialog.binding7.badgeText.setEnabled(true);
                BaseDialog baseDialog = confirmWorkClickListener.dialog;
                Toast.makeText(baseDialog.context, R.string.confirm_success, Toast.LENGTH_SHORT).show();
                WorkInfoDialog.ConfirmCallback confirmCallback = confirmWorkClickListener.listener;
                if (confirmCallback != null) {
                    MineFragment mineFragment = ((ReportDialogListener) confirmCallback).fragment;
                    // The flag is set on the fragment's own WorkInfo, and that same object is
                    // stored in the cached main info below.
                    mineFragment.workInfo.hasConfirm = true;
                    VCProto.MainInfoResponse currentMainInfo = SessionManager.getInstance().getMainInfo();
                    // With no cached main info, only the fragment's work info is updated.
                    if (currentMainInfo != null) {
                        currentMainInfo.workInfo = mineFragment.workInfo;
                        SessionManager.getInstance().saveMainInfo(currentMainInfo);
                    }
                }
                // Dismissal happens only on success. On failure the dialog stays open with the
                // button enabled again.
                baseDialog.dismiss();
            }
        });
    }
}
