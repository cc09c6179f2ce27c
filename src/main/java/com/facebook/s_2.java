/*
 * Plays one of three RxJava roles: a Consumer, an Action or a BiFunction, and in each the id picks
 * the behaviour. Most ids are empty sinks or error loggers. Only id 12 works as an Action and only
 * id 16 as a BiFunction. Any other pairing of id and role throws IllegalStateException naming the
 * method.
 */
package com.facebook;

import android.util.Pair;

import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * A lambda group of the app: the id given by the caller picks what it does.
 */
public final class s_2<T> implements Consumer<T>, BiFunction<Object, Object, Object>, Action {
    public final int id;

    public s_2(int id) {
        this.id = id;
    }

    @Override
    public void accept(T value) {
        switch (id) {
            // The value is received and ignored, so the stream ends without an error handler being
            // needed.
            case 12:
            case 14:
            case 15:
                // The result of a fire-and-forget request: not used.
                break;
            case 17:
                // MiApp's second message chain ends here: what it did with the message is not
                // known from its callers, so nothing is done.
                break;
            case 13:
            case 19:
                // The error of an event stream: logged, nothing else.
                Timber.e((Throwable) value);
                break;
            default:
                throw new IllegalStateException("s_2 accept " + id);
        }
    }

    @Override
    public void run() {
        switch (id) {
            // Completion is accepted with no further work.
            case 12:
                // BillingManager: the device info rebuilt for a new store currency; nothing follows.
                break;
            default:
                throw new IllegalStateException("s_2 run " + id);
        }
    }

    @Override
    public Object apply(Object first, Object second) {
        switch (id) {
            case 16:
                // HomeStartupFlow: the recommend-friends answer and the card answer, together.
                return new Pair<>(first, second);
            default:
                throw new IllegalStateException("s_2 apply " + id);
        }
    }
}
