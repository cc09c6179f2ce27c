/*
 * Throwable consumer that renders the error's stack trace via Log.getStackTraceString and keeps no
 * result.
 */
package com.galtavik.happy.module.api;

import android.util.Log;

import io.reactivex.functions.Consumer;
class ErrorStackTraceLogger implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) throws Exception {
        Log.getStackTraceString(throwable);
    }

    public ErrorStackTraceLogger() {
    }
}
