/*
 * Discards any throwable passed to it, giving a stream a no-op error handler.
 */
package homeevents;

import io.reactivex.functions.Consumer;

public final class IgnoreErrorConsumer implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws Exception {
    }
}
