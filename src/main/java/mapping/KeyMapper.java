/*
 * An RxJava Predicate on untyped values: key 9 or 10 chooses the test, and any other key throws
 * IllegalStateException.
 */
package mapping;

import events.Event;
import io.reactivex.functions.Predicate;

/**
 * A lambda group of the app: the id given by the caller picks what it does.
 */
public final class KeyMapper implements Predicate<Object> {
    public final int key;

    public KeyMapper(int key) {
        this.key = key;
    }

    @Override
    public boolean test(Object value) {
        switch (key) {
            case 9:
                // The first stage on the chat event source: events only.
                return value != null;
            case 10:
                // MiApp's second message chain: messages in a thread.
                return ((Event) value).thread != null;
            default:
                throw new IllegalStateException("KeyMapper test " + key);
        }
    }
}
