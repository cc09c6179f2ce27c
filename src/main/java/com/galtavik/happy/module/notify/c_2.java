/*
 * An RxJava error Consumer that logs the stream's Throwable through Timber at error level; nothing
 * is rethrown or retried.
 */
package com.galtavik.happy.module.notify;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * The error of NotifyManager's message-added event stream: logged.
 */
public final class c_2 implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        Timber.e(error);
    }
}
