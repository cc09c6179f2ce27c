/*
 * Carries one event's type plus whichever fields its kind fills. The factories fill the
 * thread-based fields; the three-argument constructor fills the rest.
 */
package events;

import anchor.RankingInfo;
import app.model.AnchorInfo;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;

/**
 * One event on the chat event source (androidx.activity.n_2.D()): its type and what it is about.
 */
public class Event {
    public final EventType type;
    public Thread thread;
    public Message message;
    public User user;
    /** What an event that is not about a thread carries, e.g. the match result. */
    public Object payload;
    public AnchorInfo anchorInfo;
    public RankingInfo rankingInfo;

    public Event(EventType type) {
        this.type = type;
    }

    /**
     * Leaves thread null, so MessageEventOptions rejects events made this way.
     */
    public Event(EventType type, Object payload, User user) {
        this.type = type;
        this.payload = payload;
        this.user = user;
    }

    /**
     * Sets thread and message; payload stays null.
     */
    public static Event messageAdded(Thread thread, Message message) {
        Event event = new Event(EventType.MessageAdded);
        event.thread = thread;
        event.message = message;
        return event;
    }

    public static Event forMessage(Thread thread, Message message) {
        return messageAdded(thread, message);
    }

    /**
     * Both thread and payload hold the thread, so code that reads either field finds it.
     */
    public static Event threadAdded(Thread thread) {
        Event event = new Event(EventType.PrivateThreadAdded);
        event.thread = thread;
        event.payload = thread;
        return event;
    }

    public static Event threadUpdated(Thread thread) {
        Event event = new Event(EventType.ThreadDetailsUpdated);
        event.thread = thread;
        event.payload = thread;
        return event;
    }

    /**
     * forThread and of both give the same ThreadDetailsUpdated event as threadUpdated.
     */
    public static Event forThread(Thread thread) {
        return threadUpdated(thread);
    }

    public static Event of(Thread thread) {
        return threadUpdated(thread);
    }
}
