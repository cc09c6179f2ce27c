/*
 * Base event, and every instance carries the same connection-changed action string.
 */
package event;

public abstract class Event {

    public final String action;

    public Event() {
        this.action = "event.service.connect.changed";
    }
}
