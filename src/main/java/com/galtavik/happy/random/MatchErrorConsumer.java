/*
 * Error consumer that casts the value to Throwable and otherwise ignores it.
 */
package com.galtavik.happy.random;

import io.reactivex.functions.Consumer;
public final class MatchErrorConsumer implements Consumer {

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
    }
}
