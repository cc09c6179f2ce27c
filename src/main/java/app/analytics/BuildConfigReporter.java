/*
 * Runnable that sends a build-configuration event through the shared tracker at most every four
 * hours, storing the last send time in ConfigPreferences. On every run it also sends a one-time
 * first-open event when the first-login flag is still set and the home screen has never been
 * created.
 */
package app.analytics;

import android.content.Context;


import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.DisplayUtils;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.params.EventParams;
import app.prefs.ConfigPreferences;

public final class BuildConfigReporter implements Runnable {
    public final Context appContext;

    public BuildConfigReporter(MiApp miApp) {
        this.appContext = miApp;
    }

    @Override
    public final void run() {
        ConfigPreferences configPreferences = ConfigPreferences.getInstance();
        // The defaults map must hold a Long under this key, because the value is cast and unboxed;
        // it is used when nothing has been saved yet.
        long defaultTime = (Long) configPreferences.defaults.get("latest_report_build_config_time");
        long lastReportTime = configPreferences.prefs.getLong("latest_report_build_config_time", defaultTime);
        long currentTimeMillis = System.currentTimeMillis();
        // Math.abs also counts a clock that moved backwards as elapsed time. For example, last
        // 10:00 and now 05:00 gives five hours, so the report fires.
        long elapsed = Math.abs(currentTimeMillis - lastReportTime);
        String tag = DisplayUtils.TAG;
        // Report the build configuration at most once every four hours.
        if (elapsed > TimeUnit.HOURS.toMillis(4L)) {
            Iterator<AnalyticsTracker> it = AnalyticsEvents.getTrackerInstance().trackers.iterator();
            while (it.hasNext()) {
                it.next();
            }
            // The params start with channel and flavor; the version fields and the user bucket
            // from AnalyticsEvents.getUserBucket are added to them.
            EventParams params = com.google.android.gms.measurement.internal.a_2.c("channel", "B1", "flavor", "B1");
            params.put("version_code", String.valueOf(35));
            params.put("version_name", "1.0.3870");
            params.put("user_dimen", String.valueOf(AnalyticsEvents.getUserBucket(this.appContext)));
            AnalyticsEvents.getTrackerInstance().trackEvent("report_build_config", params);
            Iterator<AnalyticsTracker> it2 = AnalyticsEvents.getTrackerInstance().trackers.iterator();
            while (it2.hasNext()) {
                it2.next();
            }
            // The time is saved only after trackEvent returns, so if trackEvent throws, the old
            // time stays and the report is tried again on the next run.
            ConfigPreferences.getInstance().putLong("latest_report_build_config_time", currentTimeMillis);
        }
        boolean readBoolean = ConfigPreferences.getInstance().readBoolean("first_login_app");
        int readInt = ConfigPreferences.getInstance().readInt("home_create_times");
        // Clearing first_login_app before the event is sent means that later runs fail this check.
        if (readBoolean && readInt == 0) {
            ConfigPreferences.getInstance().putBoolean("first_login_app", false);
            EventParams newCommonParams = AnalyticsEvents.newCommonParams();
            AnalyticsEvents.getTrackerInstance().trackEvent("event_first_open_app", newCommonParams);
        }
    }
}
