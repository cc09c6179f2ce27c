/*
 * Matches an event's type against the list by identity.
 */
package events;

import io.reactivex.functions.Predicate;

/**
 * Passes the events of the given types.
 */
public final class MessageEventFilter implements Predicate<Event> {
    public final EventType[] types;

    public MessageEventFilter(EventType... types) {
        this.types = types;
    }

    @Override
    public boolean test(Event event) {
        // If no types were given, nothing passes.
        for (EventType type : types) {
            if (event.type == type) {
                return true;
            }
        }
        return false;
    }
}
