/*
 * Fans out each event to the registered receivers in registration order. Registering and
 * dispatching lock the same monitor, so a register from another thread waits until a running
 * dispatch has finished.
 */
package app.crashevents;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.receivers.EventReceiver;

/** Hands each analytics event to every receiver registered on it. */
public final class EventDispatcher implements EventReceiver {
    public final List<EventReceiver> receivers = new ArrayList<>();

    public synchronized void register(EventReceiver receiver) {
        // Duplicates are kept, so a receiver added twice gets each event twice.
        receivers.add(receiver);
    }

    @Override
    public synchronized void onEvent(String name, Bundle params) {
        for (EventReceiver receiver : receivers) {
            receiver.onEvent(name, params);
        }
    }
}
