package page.bridge;

import android.app.Activity;

import app.applink.PageExitRunnable;

/**
 * Reports one-time timing events of a web page; each flag stays true until its event was reported.
 */
public final class WebPageState {

    /**
     * True means not yet reported. Each report method clears its flag before sending, so repeat
     * calls skip the event.
     */
    public volatile boolean firstTrackSent = true;
    public volatile boolean closeSent = true;
    public volatile boolean loadFinishSent = true;

    public Activity activity;
    public String pageName;

    /**
     * Start time from {@link System#nanoTime()}
     */
    public long startNanos;

    /** The page's WebView user agent, kept with its timing state. */
    public String userAgent;

    public WebPageState(Activity activity) {
        this.activity = activity;
    }

    public final void reportFirstTrack() {
        if (firstTrackSent) {
            firstTrackSent = false;

            // Measured from startNanos, which must be set before this runs.
            long durationNanos = System.nanoTime() - startNanos;
            try {
                // Skipped when the activity is missing, finishing or destroyed; the flag stays
                // cleared, so the event is never retried.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new FirstTrackRunnable(durationNanos));
                }
            } catch (Exception ignored) {
                // do nothing
            }
        }
    }

    public final void reportLoadFinish() {
        if (loadFinishSent) {
            loadFinishSent = false;

            long durationNanos = System.nanoTime() - startNanos;
            try {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    activity.runOnUiThread(new LoadFinishRunnable(durationNanos));
                }
            } catch (Exception ignored) {
                // do nothing
            }
        }
    }

    public final void reportPageExit() {
        if (closeSent) {
            closeSent = false;

            long durationNanos = System.nanoTime() - startNanos;
            try {
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    // PageExitRunnable receives this state together with the measured duration.
                    activity.runOnUiThread(new PageExitRunnable(this, durationNanos));
                }
            } catch (Exception ignored) {
                // do nothing
            }
        }
    }

    /** The page was emptied: its one-time events are reported again on its next load. */
    public final void reset() {
        firstTrackSent = true;
        loadFinishSent = true;
        closeSent = true;
    }
}
