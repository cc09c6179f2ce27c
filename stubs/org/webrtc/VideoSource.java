package org.webrtc;

/** Stand-in for WebRTC's video source: hands what its capturer delivers to its tracks. */
public class VideoSource extends MediaSource {
    final java.util.List<VideoTrack> tracks = new java.util.concurrent.CopyOnWriteArrayList<>();

    private final CapturerObserver observer = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
        }

        @Override
        public void onCapturerStopped() {
        }

        // Frames go straight to the tracks, without WebRTC's native adapting.
        @Override
        public void onFrameCaptured(VideoFrame frame) {
            for (VideoTrack track : tracks) {
                track.deliver(frame);
            }
        }
    };

    public CapturerObserver getCapturerObserver() {
        return observer;
    }
}
