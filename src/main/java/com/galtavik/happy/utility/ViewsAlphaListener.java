/*
 * Applies each animated float value as the alpha of every view in the array, so a single animator
 * fades them in step; fadeViews builds it this way.
 */
package com.galtavik.happy.utility;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewsAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final View[] views;

    public ViewsAlphaListener(final View[] views) {
        this.views = views;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final float value = (float) animation.getAnimatedValue();
        for (final View view : this.views) {
            view.setAlpha(value);
        }
    }
}
