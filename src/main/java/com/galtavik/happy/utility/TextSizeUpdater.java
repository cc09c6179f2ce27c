/*
 * Animator update listener that applies each animated float as the TextView's text size in
 * scale-independent pixels.
 */
package com.galtavik.happy.utility;

import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.widget.TextView;

public final class TextSizeUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final TextView textView;

    public TextSizeUpdater(final TextView view) {
        this.textView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Requires Float animated values. For example, animating from 14f to 20f grows the text
        // from 14sp to 20sp, scaled by the user's font-size setting.
        final float progress = (Float) animation.getAnimatedValue();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress);
    }
}
