package org.webrtc;

/**
 * Stand-in for WebRTC's EGL wrapper: no GL context is made; the context object only ties the
 * renderers and sources made on it together, and release marks it unusable.
 */
public class EglBase {
    public interface Context {
    }

    private final Context context = new Context() {
    };
    private boolean released;

    public static EglBase create() {
        return new EglBase();
    }

    public Context getEglBaseContext() {
        if (released) {
            throw new IllegalStateException("EglBase released");
        }
        return context;
    }

    public void release() {
        released = true;
    }
}
