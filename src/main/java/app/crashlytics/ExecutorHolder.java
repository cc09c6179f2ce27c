/*
 * The single worker runs submitted tasks one at a time in submission order, so report writes and
 * sends never overlap.
 */
package app.crashlytics;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The one background thread crash reports are written and sent on. */
public final class ExecutorHolder {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
