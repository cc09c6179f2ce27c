/*
 * Clears a BitmapPoint's isAnimator flag when its animation ends or is cancelled, so LoadingView's
 * control loop can pick that point for another run.
 */
package com.galtavik.happy.random;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class BitmapResetListener extends AnimatorListenerAdapter {
    private final BitmapPoint point;

    public BitmapResetListener(final BitmapPoint point) {
        this.point = point;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        super.onAnimationEnd(animation);
        point.isAnimator = false;
    }
}
