/*
 * Click handler that dismisses its dialog first and then runs the given HangupReportTask, if any.
 * The task therefore executes after the dialog is gone.
 */
package app.common;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.galtavik.happy.module.live.fragment.HangupReportTask;

public final class DismissAndRunListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final Runnable onDismiss;

    public DismissAndRunListener(AlertDialog dialog, HangupReportTask onDismiss) {
        this.dialog = dialog;
        this.onDismiss = onDismiss;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
        if (this.onDismiss != null) {
            this.onDismiss.run();
        }
    }
}
