/*
 * Scales the view uniformly by the animator's current value on every frame, X and Y together,
 * around the view's pivot; the animator must produce float values, such as those from ofFloat.
 */
package com.galtavik.happy.utility;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Copies the animator's float value into the view's horizontal and vertical scale on each frame.
 */
public final class ScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ScaleUpdateListener(final View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final float value = (float) animation.getAnimatedValue();
        this.view.setScaleX(value);
        this.view.setScaleY(value);
    }
}
