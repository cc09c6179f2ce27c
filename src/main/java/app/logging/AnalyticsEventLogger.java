package app.logging;

import android.os.Bundle;

import app.analyticsclient.AnalyticsClient;
import app.listener.Listener;

/**
 * Logs the crash reporter's events to the analytics client the crash listener registered on.
 */
public final class AnalyticsEventLogger implements Listener {
    public final AnalyticsClient client;

    public AnalyticsEventLogger(AnalyticsClient client) {
        this.client = client;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        client.loggedEvents.add(bundle);
    }
}
