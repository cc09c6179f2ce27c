/*
 * Wraps another Listener and forwards saveInstanceState to it with the same bundle. The wrapped
 * logger must not be null, because the call is made without a check.
 */
package app.crashevents;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import app.listener.Listener;

/** Passes each event to the logger it wraps; the unit is that of the logger's time stamps. */
public final class TimedEventLogger implements Listener {
    public final Listener logger;
    public final TimeUnit unit;

    public TimedEventLogger(Listener logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }

    @Override
    public void saveInstanceState(Bundle bundle) {
        logger.saveInstanceState(bundle);
    }
}
