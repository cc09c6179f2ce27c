/*
 * Applies each animated float to the wheel image as its rotation in degrees, the same work as
 * LuckDrawAnimationListener with type 0.
 */
package com.galtavik.happy.module.billing.ui.coin;

import android.animation.ValueAnimator;

public final class LuckDrawRotationListener implements ValueAnimator.AnimatorUpdateListener {

    public final MiLuckDrawActivity activity;

    public LuckDrawRotationListener(MiLuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        activity.binding.wheelImage.setRotation((Float) animator.getAnimatedValue());
    }
}
