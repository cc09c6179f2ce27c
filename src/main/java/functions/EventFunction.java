/*
 * Picks an event filter rule by id.
 */
package functions;

import events.Event;
import io.reactivex.functions.Predicate;

/**
 * A lambda group of the app: the id given by the caller picks what it does.
 */
public final class EventFunction implements Predicate<Event> {
    public final int id;

    public EventFunction(int id) {
        this.id = id;
    }

    @Override
    public boolean test(Event event) {
        // Only id 25 is handled, and it passes any non-null event. Any other id throws
        // IllegalStateException at the first event tested.
        switch (id) {
            case 25:
                // AttributionTracker: every common action from the server asks for the
                // attribution again (its caller names no further condition).
                return event != null;
            default:
                throw new IllegalStateException("EventFunction test " + id);
        }
    }
}
