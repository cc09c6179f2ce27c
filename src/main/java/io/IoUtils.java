/*
 * Static helper only; the private constructor prevents instances.
 */
package io;

import java.io.Closeable;

/**
 * Closing streams whose close failure changes nothing for the caller.
 */
public final class IoUtils {
    private IoUtils() {
    }

    /** Closes the stream if there is one; a failure to close is ignored. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        // Catches every Exception, not just IOException, so runtime failures in close are
        // swallowed too.
        try {
            closeable.close();
        } catch (Exception ignored) {
            // nothing to do: the data was already written or given up
        }
    }
}
