/*
 * Forwards a tag and message to Android's debug-level log.
 */
package debug;

import android.util.Log;

/** Debug lines of the resource loaders. */
public final class DebugLog {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
