/*
 * Sets a text view's colour from an animator on every frame; the animator must produce Integer
 * colours, such as ValueAnimator.ofArgb gives, or the cast throws.
 */
package com.galtavik.happy.utility;

import android.animation.ValueAnimator;
import android.widget.TextView;

/**
 * Copies the animator's colour value into the text view's text colour on each frame.
 */
public final class TextColorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;

    public TextColorUpdater(final TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        this.textView.setTextColor((Integer) animation.getAnimatedValue());
    }
}
