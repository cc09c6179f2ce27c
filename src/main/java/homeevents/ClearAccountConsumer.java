/*
 * On every event, refreshes the session's main info with a null argument, ignoring the event's
 * contents.
 */
package homeevents;

import account.SessionManager;

import events.Event;

import io.reactivex.functions.Consumer;

public final class ClearAccountConsumer implements Consumer<Event> {
    @Override
    public final void accept(Event event) throws Exception {
        SessionManager.getInstance().refreshMainInfo(null);
    }
}
