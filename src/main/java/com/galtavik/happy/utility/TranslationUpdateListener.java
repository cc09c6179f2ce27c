/*
 * Moves the view vertically by the animator's current value on every frame, in pixels from its
 * layout position; the animator must produce float values.
 */
package com.galtavik.happy.utility;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Copies the animator's float value into the view's vertical translation on each frame.
 */
public final class TranslationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public TranslationUpdateListener(final View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.view.setTranslationY((float) animation.getAnimatedValue());
    }
}
