/*
 * Wraps AnalyticsEvents calls. The first trackEvent adds two pairs to a fresh set of common params
 * before sending. The second trackEvent sends the caller's map as it is, without common params.
 * concat joins three strings.
 */
package analytics;

import java.util.Map;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;

/**
 * Short forms of AnalyticsEvents: an event with two key-value pairs over the common params, and
 * the joining of three strings.
 */
public final class Analytics {
    public static void trackEvent(String key1, String value1, String key2, String value2, String event) {
        EventParams params = AnalyticsEvents.newCommonParams();
        params.put(key1, value1);
        params.put(key2, value2);
        AnalyticsEvents.sendEvent(event, params);
    }

    public static void trackEvent(String event, Map<String, String> params) {
        AnalyticsEvents.sendEvent(event, params);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
