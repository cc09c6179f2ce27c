/*
 * Copies each animated float value onto the view's alpha, so the animator must be built with float
 * values, as fadeAlpha does.
 */
package com.galtavik.happy.utility;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public ViewAlphaListener(final View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final float value = (float) animation.getAnimatedValue();
        this.view.setAlpha(value);
    }
}
