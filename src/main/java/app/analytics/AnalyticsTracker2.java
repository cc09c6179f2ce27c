/*
 * Fans analytics out to Firebase and AppsFlyer: the constructor builds both trackers and inits
 * each once, then trackEvent and logPurchase pass every call to them in that order. Nothing is
 * caught, so an exception from the Firebase tracker keeps the AppsFlyer one from getting that
 * call.
 */
package app.analytics;

import android.content.Context;

import app.analytics2.AppsFlyerTracker;
import app.analytics2.FirebaseTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sends each event to every analytics backend; AnalyticsEvents.getTrackerInstance() holds the
 * one instance.
 */
public final class AnalyticsTracker2 {
    public static AnalyticsTracker2 instance;

    public final List<AnalyticsTracker> trackers = new ArrayList<>();
    /** Purchase listeners (analytics.TrackerListener), told when a payment is cancelled. */
    public final androidx.lifecycle.p_2 trackerHolder = new androidx.lifecycle.p_2();

    /**
     * init runs here, before any event can be sent; FirebaseTracker needs it to get its
     * FirebaseAnalytics instance.
     */
    public AnalyticsTracker2(Context context) {
        trackers.add(new FirebaseTracker(context));
        trackers.add(AppsFlyerTracker.getInstance());
        for (AnalyticsTracker tracker : trackers) {
            tracker.init();
        }
    }

    public void trackEvent(String name, Map<String, String> params) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackEvent(name, params);
        }
    }

    public void logPurchase(double amount, String currency, Map<String, String> params) {
        for (AnalyticsTracker tracker : trackers) {
            tracker.trackValue(amount, currency, params);
        }
    }
}
