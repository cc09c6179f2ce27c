/*
 * On click, closes the migrate success dialog and reruns the home activity's startup tasks.
 */
package homeevents;

import android.view.View;

import app.dialog.MigrateSuccessDialog;

import com.galtavik.happy.module.home.NewHomeActivity;

public final class NewHomeReloadClickListener implements View.OnClickListener {
    public final NewHomeActivity activity;
    public final MigrateSuccessDialog dialog;

    public NewHomeReloadClickListener(NewHomeActivity newHomeActivity, MigrateSuccessDialog migrateSuccessDialog) {
        activity = newHomeActivity;
        dialog = migrateSuccessDialog;
    }

    @Override
    public void onClick(View view) {
        // dismissAllowingStateLoss still closes the dialog if the activity state is already saved,
        // where a plain dismiss would throw.
        dialog.dismissAllowingStateLoss();
        activity.runStartupTasks();
    }
}
