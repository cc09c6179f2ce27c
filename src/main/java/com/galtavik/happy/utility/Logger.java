/*
 * Writes debug lines, and caught exceptions with their stack traces, to the platform log under the
 * fixed TAG; an instance only carries a tag of its own.
 */
package com.galtavik.happy.utility;

import android.util.Log;

/**
 * The app's log helper for the payment screens: debug lines and caught errors under one tag.
 */
public final class Logger {
    public static final String TAG = "MiLogger";

    public final String tag;

    private Logger() {
        this(TAG);
    }

    /** A logger under its own tag, as the call screen keeps one. */
    public Logger(String tag) {
        this.tag = tag;
    }

    public static void debug(String message) {
        // String.valueOf turns a null message into "null" before it is logged.
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(Throwable throwable) {
        // Passing the throwable makes the log include its stack trace.
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
