package org.webrtc;

/** Stand-in for WebRTC's frame consumer. */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
