/*
 * Logs errors from the anchor-status and ranking subscription through Timber at error level;
 * nothing is rethrown or retried.
 */
package com.galtavik.happy.module.notify;

import io.reactivex.functions.Consumer;
import timber.log.Timber;

/**
 * The error of NotifyManager's anchor-status and ranking event stream: logged.
 */
public final class e_2 implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        Timber.e(error);
    }
}
