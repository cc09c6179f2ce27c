/*
 * Error handler for HomeStartupFlow's refresh timer; it casts the Throwable and does nothing else.
 */
package com.galtavik.happy.module.home;

import io.reactivex.functions.Consumer;
public final class ErrorConsumer implements Consumer {
    // Errors of the refresh timer are ignored.
    @Override
    public final void accept(Object object) throws Exception {
        Throwable throwable = (Throwable) object;
    }

}
