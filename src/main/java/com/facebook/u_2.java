package com.facebook;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * A lambda group of the app: the id given by the caller picks what it does.
 */
public final class u_2<T> implements Consumer<T> {
    public final int id;

    public u_2(int id) {
        this.id = id;
    }

    @Override
    public void accept(T value) {
        switch (id) {
            case 11:
                // MiApp's handler of errors no subscriber took: logged.
            case 16:
            case 17:
            case 18:
                // The error of a request or an event stream: logged, nothing else.
                Timber.e((Throwable) value);
                break;
            default:
                throw new IllegalStateException("u_2 accept " + id);
        }
    }
}
