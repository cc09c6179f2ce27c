/*
 * Tests an event's thread type as a bit mask.
 */
package events;

import io.reactivex.functions.Predicate;

/**
 * Passes the events whose thread type has one of the given bits: 1 and 2 are private threads
 * (DEFAULT), 8 the help service's thread, 16 the pay-help service's (XMPPMessageParser sets them).
 */
public final class MessageEventOptions implements Predicate<Event> {
    public static final int DEFAULT = 1 | 2;
    public final int flags;

    public MessageEventOptions(int flags) {
        this.flags = flags;
    }

    @Override
    public boolean test(Event event) {
        // Events without a thread or a type fail. With DEFAULT (3), type 2 gives 2 & 3 = 2 and
        // passes; type 8 gives 8 & 3 = 0 and fails.
        return event.thread != null && event.thread.getType() != null
                && (event.thread.getType().intValue() & flags) != 0;
    }
}
