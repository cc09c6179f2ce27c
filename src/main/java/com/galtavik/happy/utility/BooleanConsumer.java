package com.galtavik.happy.utility;

import xg.f_2;

/**
 * Receives the result of the background release.
 */
public final class BooleanConsumer implements f_2<Boolean> {
    // The release result is ignored.
    @Override
    public final void accept(final Boolean aBoolean) throws Exception {
    }
}
