/*
 * Sends event_activity_detail_close with the common params, the time on the page in whole
 * milliseconds and, when known, the page name.
 */
package app.applink;

import java.util.concurrent.TimeUnit;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;
import page.bridge.WebPageState;

/**
 * Reports that the user left an activity page, with the page's name and the time spent on it, as
 * its siblings FirstTrackRunnable and LoadFinishRunnable report their events.
 */
public final class PageExitRunnable implements Runnable {

    public final WebPageState state;
    public final long durationNanos;

    public PageExitRunnable(WebPageState state, long durationNanos) {
        this.state = state;
        this.durationNanos = durationNanos;
    }

    @Override
    public final void run() {
        EventParams params = AnalyticsEvents.newCommonParams();
        // The conversion truncates: 1,500,999,999 ns becomes "1500".
        params.put("duration", String.valueOf(TimeUnit.NANOSECONDS.toMillis(durationNanos)));
        // Without a page name the event goes without the page key.
        if (state.pageName != null) {
            params.put("page", state.pageName);
        }
        AnalyticsEvents.sendEvent("event_activity_detail_close", params);
    }
}
