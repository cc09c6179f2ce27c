/*
 * Holds one video recording's parts: EGL objects, viewport and video size, two named GL filters,
 * and the encoder, media writer and audio player and source. RecordFrameTask draws through
 * videoFilter into viewPort.
 */
package app.video;

import app.symelin.EglCore;
import audio.output.AudioPlayer;
import gles.ViewPort;
import gpu.filter.GlFilter;

public final class VideoRecorder {

    public final logging.Logger2 log = new logging.Logger2(VideoRecorder.class.getSimpleName());
    /**
     * The starting state value; getState reads it under the instance lock.
     */
    public int state = 3;

    public com.facebook.accountkit.internal.b_2 eglHolder;
    public EglCore eglCore = null;
    public ViewPort viewPort; // video viewport
    public int videoWidth, videoHeight;

    public final GlFilter toFramebufferFilter = new GlFilter();
    public final GlFilter videoFilter = new GlFilter();

    public MediaOutput.MediaOutputCallback callback = null;
    public MediaOutput encoderSurface;
    public AudioPlayer audioPlayer;
    public AudioSource audioSource;
    public MediaWriter mediaWriter;
    public VideoEncoder encoder;

    public VideoRecorder() {
        videoFilter.name = "VideoFilter";
        toFramebufferFilter.name = "ToFramebufferFilter";
    }

    public synchronized int getState() {
        return this.state;
    }

}
