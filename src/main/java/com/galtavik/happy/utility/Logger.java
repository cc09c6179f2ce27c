package com.galtavik.happy.utility;

import android.util.Log;

/**
 * The app's log helper for the payment screens: debug lines and caught errors under one tag.
 */
public final class Logger {
    public static final String TAG = "MiLogger";

    private Logger() {
    }

    public static void debug(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void error(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
