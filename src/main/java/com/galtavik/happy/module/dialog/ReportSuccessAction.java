/*
 * Completion callback for the plain report request. It acts only while the fragment's reporting
 * flag is set: it clears the flag, re-enables the report button and shows a reported toast. It
 * then logs a successful result with reason, trimmed text, jid and source, and closes the dialog.
 */
package com.galtavik.happy.module.dialog;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.UIHelper;

import app.analytics.AnalyticsEvents;
import io.reactivex.functions.Action;

public final class ReportSuccessAction implements Action {
    public final ReportDialogFragment owner;

    public ReportSuccessAction(ReportDialogFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() throws Exception {
        // When the report was sent as part of report-and-block, reporting is false, so nothing
        // happens here and the block callbacks give the feedback.
        if (owner.reporting) {
            owner.reporting = false;
            owner.binding.textView3.setEnabled(true);
            UIHelper.showToast(MiApp.instance.getResources().getString(R.string.reported));
            AnalyticsEvents.trackReportDialogResult(
                    true,
                    owner.reasons[owner.getSelectedReasonIndex()],
                    owner.binding.editText.getText().toString().trim(),
                    owner.targetJid,
                    owner.source
            );
            owner.dismissAllowingStateLoss();
        }
    }
}
