/*
 * Plays one of three RxJava roles: a Consumer, a Predicate or an ObservableOnSubscribe, picked by
 * id. Consumers ignore a result or log an error. The predicate drops nulls. The source emits a
 * single false and completes. An id used outside its role throws IllegalStateException.
 */
package com.facebook;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import timber.log.Timber;

/**
 * A lambda group of the app: the id given by the caller picks what it does.
 */
public final class t_2<T> implements Consumer<T>, Predicate<T>, ObservableOnSubscribe<T> {
    public final int id;

    public t_2(int id) {
        this.id = id;
    }

    @Override
    public void accept(T value) {
        switch (id) {
            case 12:
                // PurchaseTracker: the server's answer to a payment report is not used.
                break;
            case 13:
            case 15:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 23:
            case 25:
                // The error of a request or an event stream: logged, nothing else.
                Timber.e((Throwable) value);
                break;
            default:
                throw new IllegalStateException("t_2 accept " + id);
        }
    }

    @Override
    public boolean test(T value) {
        switch (id) {
            case 24:
            case 28:
                // The first stage on the chat event source: events only.
                return value != null;
            default:
                throw new IllegalStateException("t_2 test " + id);
        }
    }

    @Override
    public void subscribe(ObservableEmitter<T> emitter) {
        switch (id) {
            case 26:
                // OnlineStatusFetcher with no targets: nothing changed.
                emitter.onNext((T) Boolean.FALSE);
                emitter.onComplete();
                break;
            default:
                throw new IllegalStateException("t_2 subscribe " + id);
        }
    }
}
