/*
 * Logs a subscription's error at warning level, with the id in the message and the stack trace
 * attached.
 */
package errors;

import android.util.Log;

import io.reactivex.functions.Consumer;

/**
 * The error handler of a subscription, the id naming the subscription; it logs the error and lets
 * the subscription end (18: the quick match's match-result events; 2001 and 2003: the waiting
 * service's match results and match requests).
 */
public final class ErrorLogger implements Consumer<Throwable> {
    public final int id;

    public ErrorLogger(int id) {
        this.id = id;
    }

    @Override
    public void accept(Throwable throwable) {
        // Nothing is rethrown, so the error stops here as handled.
        Log.w("ErrorLogger", "subscription " + id + " failed", throwable);
    }
}
