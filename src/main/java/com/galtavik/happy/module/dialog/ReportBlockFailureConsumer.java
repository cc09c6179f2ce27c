/*
 * Error callback for the block request started by ReportDialogFragment's report-and-block button.
 * It clears the fragment's blocking flag and shows a failure toast. It then logs a failed result
 * with the selected reason, trimmed text, target jid and source, and re-enables the block button
 * so the user can retry while the dialog stays open.
 */
package com.galtavik.happy.module.dialog;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.UIHelper;

import app.analytics.AnalyticsEvents;
import io.reactivex.functions.Consumer;

public final class ReportBlockFailureConsumer implements Consumer {
    public final ReportDialogFragment owner;

    public ReportBlockFailureConsumer(ReportDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        ReportDialogFragment reportDialogFragment = this.owner;
        reportDialogFragment.blocking = false;
        UIHelper.showToast(MiApp.instance.getResources().getString(R.string.report_and_block_failed));
        // Indexing reasons needs a checked radio button; onCreateView checks the first one at
        // creation.
        AnalyticsEvents.trackReportAndBlockResult(false, reportDialogFragment.reasons[reportDialogFragment.getSelectedReasonIndex()], reportDialogFragment.binding.editText.getText().toString().trim(), reportDialogFragment.targetJid, reportDialogFragment.source);
        reportDialogFragment.binding.textView4.setEnabled(true);
    }
}
