package org.webrtc;

/** Stand-in for WebRTC's capturer observer: what a capturer reports to its source. */
public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();

    void onFrameCaptured(VideoFrame frame);
}
