/*
 * Wraps android.util.Log with a fixed tag and one method per level: print is debug, log is info, a
 * is warning and error is error. Each call is a single Log write with no formatting.
 */
package logging;

import android.util.Log;

/** A tagged log for the camera, recording and filter classes. */
public final class Logger2 {
    public final String tag;

    public Logger2(String tag) {
        this.tag = tag;
    }

    public void print(String message) {
        Log.d(tag, message);
    }

    public void log(String message) {
        Log.i(tag, message);
    }

    /** A warning. */
    public void a(String message) {
        Log.w(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }
}
