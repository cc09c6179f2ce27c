/*
 * Error callback for Rx subscriptions that only prints the stack trace and swallows the error.
 */
package app.payment3;

import io.reactivex.functions.Consumer;
public final class StackTracePrinter implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }
}
