/*
 * Wraps one Activity in a final field so a callback can carry it and finish it later.
 */
package app.dialog;

import android.app.Activity;

/** Holds the activity that a report or close callback finishes. */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
