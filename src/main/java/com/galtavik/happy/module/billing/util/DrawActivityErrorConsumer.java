/*
 * Handles a failed draw activity request by setting both gain and remaining in
 * DrawActivityViewModel to 0 and printing the error.
 */
package com.galtavik.happy.module.billing.util;

import io.reactivex.functions.Consumer;

public final class DrawActivityErrorConsumer implements Consumer {
    public final DrawActivityViewModel manager;

    public DrawActivityErrorConsumer(DrawActivityViewModel manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        DrawActivityViewModel manager = this.manager;
        manager.gain.setValue(0);
        manager.remaining.setValue(0);
        throwable.printStackTrace();
    }
}
