/*
 * Ties the dialog's lifetime to its activity: any dismissal, from a button or from a back press,
 * finishes the activity.
 */
package upgradehelper;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * The optional upgrade prompt dismissed: its screen closes with it.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final Activity activity;

    public DismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Skips a second finish when the activity is already finishing, for example after a button
        // handler called finish.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
