package app.crashlytics;

/** Sends the stored crash reports; ReleaseTask 3 deletes each report's file once it is sent. */
public final class CrashReporter {
}
