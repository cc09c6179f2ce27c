/*
 * Acts as an RxJava filter whose test is chosen by the id. Id 22 lets through only events that
 * carry a message of type 18. Any other id throws on the first event.
 */
package pipeline;

import events.Event;
import io.reactivex.functions.Predicate;

/**
 * A lambda group of the app: the id given by the caller picks what it does.
 */
public final class EventStage implements Predicate<Event> {
    public final int id;

    public EventStage(int id) {
        this.id = id;
    }

    @Override
    public boolean test(Event event) {
        switch (id) {
            case 22:
                // MaintenanceManager: the server's notices (message type 18).
                return event.message != null && event.message.getType() != null
                        && event.message.getType().intValue() == 18;
            default:
                throw new IllegalStateException("EventStage test " + id);
        }
    }
}
