/*
 * k sends one event with a single pair added to fresh common params. c starts a transaction on the
 * first manager and ignores its second argument.
 */
package androidx.activity.result;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;

/**
 * Helpers of the app that sit in a library package: an event with one key-value pair over the
 * common params, and a new fragment transaction.
 */
public final class c_2 {
    public static void k(String key, String value, String event) {
        EventParams params = AnalyticsEvents.newCommonParams();
        params.put(key, value);
        AnalyticsEvents.sendEvent(event, params);
    }

    public static FragmentTransaction c(FragmentManager manager, FragmentManager unused) {
        return manager.beginTransaction();
    }
}
