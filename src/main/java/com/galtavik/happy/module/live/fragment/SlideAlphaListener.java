/*
 * Moves the bottom layout of a VideoChatFragment2 along x with an integer animator and fades it in
 * step.
 */
package com.galtavik.happy.module.live.fragment;

import android.animation.ValueAnimator;

public final class SlideAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final VideoChatFragment2 fragment;

    public SlideAlphaListener(VideoChatFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int vpos = (Integer) animation.getAnimatedValue();
        VideoChatFragment2 f = fragment;
        f.binding.bottomLayout.setX(vpos);
        // Alpha is the fraction of the way from targetX back to originX. For example, with originX
        // 0 and targetX -600, x -300 gives (-300 + 600) / 600 = 0.5, x 0 gives 1 and x -600 gives
        // 0.
        float ratio = (vpos - f.targetX) * 1.0f
                / (f.originX - f.targetX);
        f.binding.bottomLayout.setAlpha(ratio);
    }
}
