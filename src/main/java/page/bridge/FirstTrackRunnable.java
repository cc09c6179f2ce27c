/*
 * Sends the event_activity_detail_first_track analytics event with the common parameters plus the
 * given duration in whole milliseconds, truncated, so 1,999,999 ns is reported as "1".
 */
package page.bridge;

import java.util.concurrent.TimeUnit;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;

public final class FirstTrackRunnable implements Runnable {

    public final long durationNanos;

    public FirstTrackRunnable(long durationNanos) {
        this.durationNanos = durationNanos;
    }

    @Override
    public final void run() {
        EventParams params = AnalyticsEvents.newCommonParams();
        params.put("duration", String.valueOf(TimeUnit.NANOSECONDS.toMillis(durationNanos)));
        AnalyticsEvents.sendEvent("event_activity_detail_first_track", params);
    }
}
