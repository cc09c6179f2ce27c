/*
 * Rx error consumer that prints the received Throwable's stack trace and does nothing else.
 */
package com.galtavik.happy.module.live.present;

import io.reactivex.functions.Consumer;
public final class ErrorPrinter implements Consumer {
    @Override
    public final void accept(Object obj) throws Exception {
        ((Throwable) obj).printStackTrace();
    }
}
