/*
 * Callback base that receives events delivered by an event dispatch task.
 */
package event;

public abstract class EventListener {

    public abstract void onEvent(Event event);
}
