/*
 * Two static helpers: one builds an event's params from the common set plus two key-value pairs,
 * and the other joins a prefix, a number and a suffix.
 */
package com.google.android.gms.measurement.internal;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;

/**
 * Helpers of the app that sit in a library package: the common event params with two more pairs,
 * and a name built from a prefix, a number and a suffix.
 */
public final class a_2 {
    public static EventParams c(String key1, String value1, String key2, String value2) {
        EventParams params = AnalyticsEvents.newCommonParams();
        params.put(key1, value1);
        params.put(key2, value2);
        return params;
    }

    /**
     * Appends to the caller's builder, which keeps the result: ("item_", 3, "_shown") gives
     * "item_3_shown" and leaves the builder holding that text.
     */
    public static String a(StringBuilder prefix, int number, String suffix) {
        return prefix.append(number).append(suffix).toString();
    }
}
