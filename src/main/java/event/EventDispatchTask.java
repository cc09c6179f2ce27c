/*
 * Delivers one connection event to the listeners that an event pool holds under the event's
 * action, and returns quietly when none are registered.
 */
package event;

import java.util.LinkedList;

import checks.Checker;

public final class EventDispatchTask implements Runnable {

    public final EventPool pool;
    public final Event event;

    public EventDispatchTask(EventPool pool, ConnectionEvent event) {
        this.pool = pool;
        this.event = event;
    }

    @Override
    public void run() {
        EventPool pool = this.pool;
        Event event = this.event;
        Checker.check("EventPoolImpl.publish", event != null);
        String action = event.action;
        // Every Event sets the same action string in its constructor, so all events look up one
        // shared list.
        LinkedList<EventListener> list = pool.listeners.get(action);
        if (list == null) {
            // Look again under the per-action lock before giving up.
            synchronized (action.intern()) {
                list = pool.listeners.get(action);
                if (list == null) {
                    return;
                }
            }
        }
        // Notify from a snapshot of the current listeners.
        Object[] snapshot = list.toArray();
        // Listeners run one after another on the current thread, and one that throws stops the
        // rest from being called.
        for (Object listener : snapshot) {
            ((EventListener) listener).onEvent(event);
        }
    }
}
