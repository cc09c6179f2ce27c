/*
 * Accepts any Throwable and does nothing, so Rx errors routed here are dropped without action.
 */
package com.galtavik.happy.module.live.fragment;

import io.reactivex.functions.Consumer;
public final class IgnoreErrorConsumer implements Consumer<Throwable> {

    @Override
    public final void accept(Throwable throwable) throws Exception {

    }
}
