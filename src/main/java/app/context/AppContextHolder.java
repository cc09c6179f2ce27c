package app.context;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Static holder shared across the process.
 */
public final class AppContextHolder {

    public static boolean initialized;
    /** Set once at start-up by MiApp. */
    public static boolean logEnabled;
    /**
     * The lint suppression covers holding a Context in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

}
