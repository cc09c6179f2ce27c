/*
 * Error handler that accepts a Throwable and does nothing, so failures end silently.
 */
package com.galtavik.happy.module.mine;

import io.reactivex.functions.Consumer;
public final class ErrorIgnoringConsumer implements Consumer {
    @Override
    public final void accept(Object o) throws Exception {
        // 忽略错误
        Throwable error = (Throwable) o;
    }
}
