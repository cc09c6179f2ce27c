package org.webrtc;

/** Stand-in for WebRTC's file renderer: nothing is written; release ends it. */
public class VideoFileRenderer implements VideoSink {
    private boolean released;

    /** Releases the renderer handed in (the engine runs this posted on its render thread). */
    public static void a(VideoFileRenderer renderer) {
        renderer.release();
    }

    /**
     * Frames are dropped here; WebRTC's writes them as Y4M to its file.
     */
    @Override
    public void onFrame(VideoFrame frame) {
    }

    public void release() {
        released = true;
    }
}
