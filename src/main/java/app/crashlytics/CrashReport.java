/*
 * Declares a report's two operations: flushing it and returning its backing file.
 */
package app.crashlytics;

import java.io.File;

/** A crash report kept in a file until it is sent. */
public interface CrashReport {
    void flush();

    File getFile();
}
