/*
 * Completion callback for the block request. It clears the blocking flag, shows a success toast,
 * logs a successful result and broadcasts a local discovery refresh. It then re-enables the block
 * button, refreshes tracking and match data, and passes the blocked jid to every ListenerRegistry
 * callback. Finally it notifies the fragment's report listener and closes the dialog.
 */
package com.galtavik.happy.module.dialog;

import android.content.Intent;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.UIHelper;

import app.analytics.AnalyticsEvents;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.functions.Action;
import app.listeners2.ListenerRegistry;
import match.MatchViewModel;
import tracking.TrackingManager;

import java.util.ArrayList;

public final class ReportBlockSuccessAction implements Action {
    public final ReportDialogFragment owner;

    public ReportBlockSuccessAction(ReportDialogFragment reportDialogFragment) {
        this.owner = reportDialogFragment;
    }

    @Override
    public final void run() throws Exception {
        ReportDialogFragment reportDialogFragment = this.owner;
        reportDialogFragment.blocking = false;
        UIHelper.showToast(MiApp.instance.getResources().getString(R.string.report_and_block_success));
        AnalyticsEvents.trackReportAndBlockResult(true, reportDialogFragment.reasons[reportDialogFragment.getSelectedReasonIndex()], reportDialogFragment.binding.editText.getText().toString().trim(), reportDialogFragment.targetJid, reportDialogFragment.source);
        // The broadcast goes only to receivers in this process. getActivity() must still return
        // the host here, because LocalBroadcastManager needs a context.
        LocalBroadcastManager.getInstance(reportDialogFragment.getActivity()).sendBroadcast(new Intent("com.galtavik.happy.ACTION_REFRESH_DISCOVERY"));
        reportDialogFragment.binding.textView4.setEnabled(true);
        TrackingManager.getInstance().refresh();
        MatchViewModel.getInstance().refresh();
        // The registry's listener list is cast to callbacks, and each one receives the target jid.
        for (ListenerRegistry.Callback callback : (ArrayList<ListenerRegistry.Callback>) ListenerRegistry.getInstance().listeners) {
            callback.onResult(reportDialogFragment.targetJid);
        }
        ReportDialogFragment.OnReportListener onReportListener = reportDialogFragment.reportListener;
        // The report listener is optional and is called only when one was set on the fragment.
        if (onReportListener != null) {
            onReportListener.onReportHandled();
        }
        // Closes even if the host has already saved its state. This also triggers onDismiss, whose
        // clear disposes a report request that is still pending.
        reportDialogFragment.dismissAllowingStateLoss();
    }
}
