/*
 * Keeps one listener per origin string in a map guarded by the instance's lock.
 */
package app.analyticsclient;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The analytics connection the crash reporter listens on: one listener an origin ("clx", "crash");
 * a second registration under a taken origin gets null. Logged events are kept in order.
 */
public class AnalyticsClient {
    public final Map<String, Object> listeners = new HashMap<>();
    public final List<Bundle> loggedEvents = new ArrayList<>();

    public synchronized ListenerHandle registerListener(String origin, Object listener) {
        // The first registration wins: registering "crash" a second time returns null and leaves
        // the first listener in place.
        if (listeners.containsKey(origin)) {
            return null;
        }
        listeners.put(origin, listener);
        return new ListenerHandle(origin, listener);
    }
}
