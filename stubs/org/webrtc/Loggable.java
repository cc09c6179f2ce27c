package org.webrtc;

/** Stand-in for WebRTC's log sink interface (no media engine here): receives the engine's log lines. */
public interface Loggable {
    void onLogMessage(String message, Logging.Severity severity, String tag);
}
