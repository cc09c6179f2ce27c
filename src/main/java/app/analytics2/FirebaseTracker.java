/*
 * Logs events to Firebase Analytics. init must run before trackEvent, since it sets the
 * FirebaseAnalytics instance that trackEvent uses; params become a Bundle through the inherited
 * toBundle.
 */
package app.analytics2;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsTracker;

import java.util.Map;

/**
 * The Firebase Analytics backend of AnalyticsTracker2.
 */
public final class FirebaseTracker extends AnalyticsTracker {
    public FirebaseAnalytics analytics;

    public FirebaseTracker(Context context) {
        super(context);
    }

    @Override
    public void init() {
        analytics = FirebaseAnalytics.getInstance(appContext);
    }

    @Override
    public void trackEvent(String name, Map<String, String> params) {
        analytics.logEvent(name, toBundle(params));
    }
}
