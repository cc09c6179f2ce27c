package org.webrtc;

/** Stand-in for the capture filter hook the app sets on the camera capturer. */
public interface VideoFrameFilterInterface {
    void filterTextureFrame(VideoFrame frame, FilterCallback callback);

    void startCapture();

    void stopCapture();
}
