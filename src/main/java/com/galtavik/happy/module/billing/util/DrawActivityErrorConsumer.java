package com.galtavik.happy.module.billing.util;

import functions.ResultConsumer;

/**
 * A failed request shows 0 for both values rather than leaving stale ones.
 */
public final class DrawActivityErrorConsumer implements ResultConsumer {
    public final DrawActivityViewModel manager;

    public DrawActivityErrorConsumer(DrawActivityViewModel manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        DrawActivityViewModel manager = this.manager;
        manager.gain.m(0);
        manager.remaining.m(0);
        throwable.printStackTrace();
    }
}
