/*
 * Filters chat events in RxJava streams, and the id fixed at construction chooses which test runs.
 * An id without a case throws IllegalStateException at the first test, so a wrong id shows only
 * when an event arrives.
 */
package lambdas;

import events.Event;
import io.reactivex.functions.Predicate;

/**
 * A lambda group of the app: the id given by the caller picks what it does.
 */
public final class IdFunction implements Predicate<Event> {
    public final int id;

    public IdFunction(int id) {
        this.id = id;
    }

    @Override
    public boolean test(Event event) {
        switch (id) {
            case 15:
                // MiApp: the story-call messages (type 46), which CallRecordManager answers; the
                // notifications and the chat skip them.
                return event.message != null && event.message.getType() != null
                        && event.message.getType().intValue() == 46;
            // Only case 15 checks event.message for null; this case reads it directly.
            case 16:
                // MiApp's second message chain: messages with a sender.
                return event.message.getSender() != null;
            default:
                throw new IllegalStateException("IdFunction test " + id);
        }
    }
}
