/*
 * An RxJava error Consumer that swallows every Throwable, so a subscription can ignore failures
 * without crashing.
 */
package app.dialog;

import io.reactivex.functions.Consumer;

public class ErrorConsumer implements Consumer<Throwable> {
    @Override
    public void accept(Throwable obj) throws Exception {
        // Errors are ignored.
        Throwable throwable = (Throwable) obj;
    }
}
