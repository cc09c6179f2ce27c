package org.webrtc;

/** Stand-in for the capture filter hook's callback: takes the frame the filter hands on. */
public interface FilterCallback {
    void onComplete(VideoFrame frame);
}
