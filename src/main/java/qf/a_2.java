/*
 * Serves as an RxJava error consumer that prints the stack trace. Because the error is handled, it
 * does not reach the missing-error handler.
 */
package qf;

import io.reactivex.functions.Consumer;

/**
 * The error handler the call screen hands to its background requests (the saved beauty index, the
 * report-monitor query): a failure is printed and the screen goes on.
 */
public final class a_2 implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        throwable.printStackTrace();
    }
}
