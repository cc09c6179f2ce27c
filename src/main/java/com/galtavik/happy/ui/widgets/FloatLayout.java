/*
 * Moves this layout up and back by 6dp in a repeating 1.6 s animation. startFloat posts a shared
 * Runnable that creates the animator on the view's thread. stopFloat removes that Runnable,
 * cancels the animator and resets the offset. Leaving the window stops it as well.
 */
package com.galtavik.happy.ui.widgets;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A layout that floats gently up and down while {@link #startFloat()} runs, as the gift preview
 * does; {@link #stopFloat()} sets it back in place.
 */
public class FloatLayout extends FrameLayout {

    private ObjectAnimator animator;
    /**
     * A single saved Runnable, so removeCallbacks in stopFloat can find and remove the one that
     * startFloat posted; a new lambda each time could not be removed.
     */
    private final Runnable start = this::floatNow;

    public FloatLayout(Context context) {
        super(context);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Callable from any thread (a call's first video frame comes on the renderer's thread, which has no
     * looper): the float starts on the view's own thread.
     */
    public void startFloat() {
        post(start);
    }

    private void floatNow() {
        // Repeated starts, such as one per frame, do not stack up animators while one is running.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // 6dp in pixels; for example at density 2 the layout rises 12 px and comes back within
        // each 1600 ms cycle.
        float distance = 6 * getResources().getDisplayMetrics().density;
        animator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, 0f, -distance, 0f);
        animator.setDuration(1600);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    public void stopFloat() {
        // A start that was posted but has not run yet is dropped, so a stop right after a start
        // leaves the layout still.
        removeCallbacks(start);
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        setTranslationY(0f);
    }

    @Override
    protected void onDetachedFromWindow() {
        // An animator with INFINITE repeats would otherwise keep running after the view leaves the
        // screen.
        stopFloat();
        super.onDetachedFromWindow();
    }
}
