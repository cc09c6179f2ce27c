/*
 * Animator update listener that shows the animated float value as a whole number in a TextView.
 */
package com.galtavik.happy.utility;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class LongTextUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final TextView textView;

    public LongTextUpdater(final TextView view) {
        this.textView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values (for example ValueAnimator.ofFloat), or this cast
        // throws ClassCastException. longValue truncates toward zero: 12.9 shows "12" and -0.5
        // shows "0".
        final long progress = ((Float) animation.getAnimatedValue()).longValue();
        final String content = String.valueOf(progress);
        textView.setText(content);
    }
}
