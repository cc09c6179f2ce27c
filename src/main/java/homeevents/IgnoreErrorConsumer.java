package homeevents;

import functions.ValueConsumer;

/**
 * Error consumer that ignores every error.
 */
public final class IgnoreErrorConsumer implements ValueConsumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws Exception {
    }
}
