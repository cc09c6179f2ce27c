/*
 * Error handler for loading the greeting thread; it accepts a null throwable and ignores the
 * failure.
 */
package app.greet;

import io.reactivex.functions.Consumer;
public final class LogErrorConsumer implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable throwable) throws Exception {
        if (throwable != null) {
            throwable.getLocalizedMessage();
        }
    }
}
