package com.galtavik.happy.utility;

import io.reactivex.functions.Consumer;
/**
 * Receives the result of the background release.
 */
public final class BooleanConsumer implements Consumer<Boolean> {
    // The release result is ignored.
    @Override
    public final void accept(final Boolean aBoolean) throws Exception {
    }
}
