/*
 * Shadows RenderNodeAnimator so that an animation started on it also ends. start first runs the
 * real start through the reflector's direct call. It then posts a task to the main looper, delayed
 * by the total duration times the animator duration scale, and that task calls onFinished if the
 * animator is still running. The Animator interface is the reflector type that reaches the real,
 * unshadowed start.
 */
package start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.animation.ValueAnimator;
import android.graphics.animation.RenderNodeAnimator;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The phone's render thread, for the animations that run there (RenderNodeAnimator: a view's circular
 * reveal): native graphics here builds them but has no render thread to play them, so none ended. Started,
 * one ends after its time (scaled as the phone scales animations), and its end listeners are called on the
 * main thread, where the render thread hands its end (callOnFinished). Only the runner names this shadow.
 */
@Implements(value = RenderNodeAnimator.class, minSdk = 30, isInAndroidSdk = false, callNativeMethodsByDefault = true)
public class RenderThread {
    @RealObject private RenderNodeAnimator animator;

    @Implementation
    protected void start() {
        // This is a direct call to the real start; calling animator.start() here would come back
        // into this shadow.
        reflector(Animator.class, animator).start();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // When the scale is 0, the delay is 0 and the end runs on the next idle of the main
            // looper. An animator that was cancelled or ended before then is skipped.
            if (animator.isRunning()) ReflectionHelpers.callInstanceMethod(animator, "onFinished");
        }, (long) (animator.getTotalDuration() * ValueAnimator.getDurationScale()));
    }

    @ForType(RenderNodeAnimator.class)
    interface Animator {
        @Direct
        void start();
    }
}
