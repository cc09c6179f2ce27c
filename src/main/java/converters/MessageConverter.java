/*
 * Maps an event according to the id given at construction. Id 1 returns the event unchanged, and
 * any other id throws IllegalStateException when the first event arrives.
 */
package converters;

import events.Event;
import io.reactivex.functions.Function;

/**
 * A lambda group of the app: the id given by the caller picks what it does.
 */
public final class MessageConverter implements Function<Event, Object> {
    public final int id;

    public MessageConverter(int id) {
        this.id = id;
    }

    @Override
    public Object apply(Event event) {
        switch (id) {
            case 1:
                // MiApp: the story-call event goes on to CallRecordManager as it is.
                return event;
            default:
                throw new IllegalStateException("MessageConverter apply " + id);
        }
    }
}
