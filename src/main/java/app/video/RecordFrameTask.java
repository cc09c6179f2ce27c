/*
 * A Runnable that copies one frame to the recorder's output. It draws the framebuffer texture
 * through the recorder's video filter, then swaps the EGL surface.
 */
package app.video;

import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import app.symelin.EglCore;
import gles.FrameBuffer;
import gles.TextureBase;

public final class RecordFrameTask implements Runnable {

    public final TextureBase frameSink;
    public final EglCore frameSource;
    public final VideoRecorder mRecorder;

    public RecordFrameTask(VideoRecorder recorder, FrameBuffer fbo, EglCore eglCore) {
        mRecorder = recorder;
        frameSink = fbo;
        frameSource = eglCore;
    }

    @Override
    public final void run() {
        VideoRecorder recorder = mRecorder;
        // The framebuffer is bound as input 0 before the draw, so the filter samples this frame.
        recorder.videoFilter.setInputTexture(0, frameSink);
        recorder.videoFilter.draw(recorder.viewPort);
        com.facebook.accountkit.internal.b_2 holder = frameSource.eglState;
        // Swapping after the draw posts the finished frame to the display and surface held in
        // frameSource's EGL state.
        EGL14.eglSwapBuffers((EGLDisplay) holder.a, (EGLSurface) holder.c);
    }

}
