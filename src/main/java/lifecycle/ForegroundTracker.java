/*
 * Reports when the app as a whole moves to the foreground or background, by counting started
 * activities through one lifecycle callback registered on the Application. The first start after
 * the set was empty sends a foreground analytics event and notifies every listener in the static
 * set. The stop that empties the set sends a background event and notifies them, unless the
 * stopping activity is changing configuration. install keeps one tracker per process, creating it
 * on the first call.
 */
package lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.analytics.AnalyticsEvents;

import java.util.HashSet;
import java.util.Iterator;

public final class ForegroundTracker {

    /**
     * Holds activities between onStart and onStop; being a set, a repeated start of the same
     * activity counts once.
     */
    public final HashSet<Activity> activities;
    /**
     * Raw-typed and static; each element is cast to ForegroundListener when notified, so any other
     * type added throws at that point.
     */
    public static final HashSet listeners = new HashSet();

    @SuppressLint("StaticFieldLeak")
    public static ForegroundTracker instance = null;

    public ForegroundTracker(Application application) {
        this.activities = new HashSet<>();
        mapAccept(application);
    }

    private void mapAccept(Application app) {
        Application.ActivityLifecycleCallbacks activitylifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            // Carries the stopping activity's configuration-change flag over to the next start, so
            // a recreation such as a rotation fires neither event.
            private boolean changingConfigurations = false;

            public void onActivityStarted(Activity activity) {
                activities.add(activity);
                // The flag is read and then cleared, so it suppresses only the first start after
                // the stop that set it. Example: rotating stops A with the flag true, the set
                // becomes empty but background is skipped; the new A starts, the size is 1 but
                // recreated is true, so foreground is skipped too.
                boolean recreated = changingConfigurations;
                changingConfigurations = false;
                if (activities.size() == 1 && !recreated) {
                    AnalyticsEvents.trackSimpleEvent("event_app_foreground");
                    if (listeners.size() > 0) {
                        Iterator iterator = ForegroundTracker.listeners.iterator();
                        while (iterator.hasNext()) {
                            ((ForegroundListener) iterator.next()).onForeground();
                        }
                    }
                }
            }

            public void onActivityResumed(Activity activity) {
            }

            // Removing an activity that was never added is harmless. Background fires only when
            // the last started activity stops, unless it is being recreated for a configuration change.
            public void onActivityStopped(Activity activity) {
                activities.remove(activity);
                // Overwritten on every stop, so only the most recent stop's flag reaches the next
                // start.
                changingConfigurations = activity.isChangingConfigurations();
                if (activities.size() == 0 && !changingConfigurations) {
                    AnalyticsEvents.trackSimpleEvent("event_app_background");
                    if (listeners.size() > 0) {
                        Iterator iterator = ForegroundTracker.listeners.iterator();
                        while (iterator.hasNext()) {
                            ((ForegroundListener) iterator.next()).onBackground();
                        }
                    }
                }
            }

            public void onActivityDestroyed(Activity activity) {
            }

            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }
        };
        // get system service from application
        ActivityManager activitymanager = (ActivityManager) app
                .getSystemService(Context.ACTIVITY_SERVICE);

        app.registerActivityLifecycleCallbacks(activitylifecycleCallbacks);
    }
    /**
     * Synchronized on the class so two concurrent first calls still create one tracker; later
     * calls ignore their argument.
     */
    public static synchronized void install(Application application) {
        if (instance == null) {
            instance = new ForegroundTracker(application);
        }
    }

    public interface ForegroundListener {
        void onForeground();

        void onBackground();
    }

}
