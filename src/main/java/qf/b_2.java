/*
 * Serves as an RxJava consumer for a value of any type; accept is empty and no state is kept.
 */
package qf;

import io.reactivex.functions.Consumer;

/**
 * The result handler of a request whose answer the call screen does not use (the report-monitor
 * query): the value is dropped.
 */
public final class b_2<T> implements Consumer<T> {
    @Override
    public void accept(T value) {
    }
}
