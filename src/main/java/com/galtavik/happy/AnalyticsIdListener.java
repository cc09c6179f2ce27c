/*
 * Stores the result of an asynchronous id lookup in ConfigPreferences when the task succeeds with
 * a non-null value. A failed task or null result leaves any id stored earlier in place.
 */
package com.galtavik.happy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.prefs.ConfigPreferences;

/**
 * Keeps the analytics app instance id under "fb_app_instance_id", which the API requests and the
 * attribution report send.
 */
public final class AnalyticsIdListener implements OnCompleteListener<String> {
    @Override
    public void onComplete(Task<String> task) {
        if (task.isSuccessful() && task.getResult() != null) {
            ConfigPreferences.getInstance().putString("fb_app_instance_id", task.getResult());
        }
    }
}
