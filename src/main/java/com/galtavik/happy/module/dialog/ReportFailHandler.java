/*
 * Rx error handler for a report request started from ReportDialogFragment. It acts only while the
 * dialog's reporting flag is set. It clears the flag, re-enables textView3, and shows a failure
 * toast. It then logs a failed result with the selected reason, the trimmed note, the target and
 * the source, and dismisses the dialog.
 */
package com.galtavik.happy.module.dialog;

import app.analytics.AnalyticsEvents;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.utility.UIHelper;
import io.reactivex.functions.Consumer;

public final class ReportFailHandler implements Consumer<Throwable> {
    public final ReportDialogFragment dialog;

    public ReportFailHandler(ReportDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void accept(Throwable throwable) {
        // Because the flag is checked and cleared, a second error for the same request does
        // nothing.
        if (dialog.reporting) {
            dialog.reporting = false;
            dialog.binding.textView3.setEnabled(true);
            UIHelper.showToast(MiApp.instance.getResources().getString(R.string.report_fail));
            // 上报事件
            AnalyticsEvents.trackReportDialogResult(false,
                    dialog.reasons[dialog.getSelectedReasonIndex()],
                    dialog.binding.editText.getText().toString().trim(), dialog.targetJid, dialog.source);
            // Allowing state loss avoids an IllegalStateException when the error arrives after the
            // host has saved its state.
            dialog.dismissAllowingStateLoss();
        }
    }
}
