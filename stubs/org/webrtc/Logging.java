package org.webrtc;

/**
 * Stand-in for WebRTC's logging: the stand-in engine's classes log through here, and an injected
 * sink receives every line at or above its severity.
 */
public class Logging {
    public enum Severity { LS_VERBOSE, LS_INFO, LS_WARNING, LS_ERROR, LS_NONE }

    private static Loggable sink;
    private static Severity minSeverity = Severity.LS_NONE;

    public static synchronized void injectLoggable(Loggable loggable, Severity severity) {
        sink = loggable;
        minSeverity = severity;
    }

    public static synchronized void deleteInjectedLoggable() {
        sink = null;
    }

    public static void d(String tag, String message) {
        log(Severity.LS_INFO, tag, message);
    }

    public static void e(String tag, String message) {
        log(Severity.LS_ERROR, tag, message);
    }

    public static synchronized void log(Severity severity, String tag, String message) {
        // Without a sink the line is lost, where WebRTC's Logging writes it to its own log
        // instead.
        if (sink != null && severity.ordinal() >= minSeverity.ordinal()) {
            sink.onLogMessage(message, severity, tag);
        }
    }
}
