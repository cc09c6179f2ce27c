/*
 * Holds an event and an id fixed at construction. call switches on the id, but 15 and every other
 * value share one branch that returns the entity id of the message's sender.
 */
package callables;

import java.util.concurrent.Callable;

import events.Event;

/**
 * A callable over an event, picked by its id. 15: the jid of the user who sent the event's
 * message (the caller of a story call).
 */
public final class EventCallable implements Callable<String> {
    public final Event event;
    public final int id;

    public EventCallable(Event event, int id) {
        this.event = event;
        this.id = id;
    }

    @Override
    public String call() {
        switch (id) {
            case 15:
            default:
                return event.message.getSender().getEntityID();
        }
    }
}
