/*
 * Places three filled circles, each a third of the view's shorter side, at the centre. Each circle
 * scales from 1 to 3 times its size and fades to transparent over three seconds, forever. Their
 * start delays are spread evenly over one cycle, so a new ring begins every second. initView needs
 * the view to be laid out, since the ring size comes from getWidth and getHeight. Calling it again
 * cancels the running set and rebuilds the rings.
 */
package com.galtavik.happy.ui.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Rings that grow and fade out from the centre, one after another, behind an avatar while a call
 * connects. initView builds the rings in the ripple colour and starts them; stopRippleAnimation
 * stops them.
 */
public class RippleBackground extends FrameLayout {
    private static final int RING_COUNT = 3;
    private static final long DURATION = 3000;
    private static final float MAX_SCALE = 3.0f;

    /**
     * Default colour; setRippleColor only affects rings built by the next initView.
     */
    private int rippleColor = 0x66FFFFFF;
    private final List<View> rings = new ArrayList<>();
    private AnimatorSet animatorSet;

    public RippleBackground(Context context) {
        super(context);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRippleColor(int rippleColor) {
        this.rippleColor = rippleColor;
    }

    public void initView() {
        // Cancel first so the old animators stop before their rings are removed, then drop the old
        // rings so repeated calls do not pile them up.
        stopRippleAnimation();
        for (View ring : rings) {
            removeView(ring);
        }
        rings.clear();
        // Before layout both sizes are 0, so the max with 1 gives 1/3 = 0 and the rings stay
        // invisible; at 600×900 the rings are 200 px.
        int size = Math.max(Math.min(getWidth(), getHeight()), 1) / 3;
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RING_COUNT; i++) {
            View ring = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(rippleColor);
            ring.setBackground(circle);
            // Index 0 puts each ring behind the children already there, such as the avatar.
            addView(ring, 0, new LayoutParams(size, size, Gravity.CENTER));
            rings.add(ring);
            // Delays of 0, 1000 and 2000 ms: ring i starts a third of a cycle after ring i-1.
            long delay = i * DURATION / RING_COUNT;
            animators.add(repeating(ObjectAnimator.ofFloat(ring, View.SCALE_X, 1.0f, MAX_SCALE), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(ring, View.SCALE_Y, 1.0f, MAX_SCALE), delay));
            animators.add(repeating(ObjectAnimator.ofFloat(ring, View.ALPHA, 1.0f, 0.0f), delay));
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    /**
     * Each animator restarts forever, so the set never ends by itself and must be cancelled. The
     * start delay applies only before the first run, so the stagger is kept across repeats.
     */
    private static ObjectAnimator repeating(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(DURATION);
        animator.setStartDelay(delay);
        return animator;
    }

    /**
     * Does nothing when no set is running. It leaves the rings in place, frozen wherever cancel
     * stops them.
     */
    public void stopRippleAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
    }
}
