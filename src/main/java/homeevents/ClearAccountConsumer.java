package homeevents;

import account.SessionManager;

import events.Event;

import functions.ValueConsumer;

/**
 * Refreshes main info with null whenever the event fires, whatever the event holds.
 */
public final class ClearAccountConsumer implements ValueConsumer<Event> {
    @Override
    public final void accept(Event event) throws Exception {
        SessionManager.getInstance().refreshMainInfo(null);
    }
}
