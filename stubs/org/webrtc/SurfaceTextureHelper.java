package org.webrtc;

import android.os.Handler;
import android.os.HandlerThread;

/** Stand-in for WebRTC's capture thread helper: a named thread with its handler, no texture. */
public class SurfaceTextureHelper {
    private final HandlerThread thread;
    private final Handler handler;

    /**
     * Ignores sharedContext and makes no texture; WebRTC's makes an EGL context and a
     * SurfaceTexture.
     */
    public static SurfaceTextureHelper create(String threadName, EglBase.Context sharedContext) {
        return new SurfaceTextureHelper(threadName);
    }

    /** Disposes the helper handed in (the engine runs this posted on the helper's thread). */
    public static void c(SurfaceTextureHelper helper) {
        helper.dispose();
    }

    private SurfaceTextureHelper(String threadName) {
        thread = new HandlerThread(threadName);
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public Handler getHandler() {
        return handler;
    }

    public void dispose() {
        thread.quitSafely();
    }
}
