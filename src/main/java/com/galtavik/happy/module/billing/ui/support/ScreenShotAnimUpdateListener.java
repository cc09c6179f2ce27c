/*
 * On every animation frame, reads the animator's current integer and sets it as the panel's x,
 * which drives the slide for both show and hide.
 */
package com.galtavik.happy.module.billing.ui.support;

import android.animation.ValueAnimator;

public final class ScreenShotAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final AnimateScreenShotTask task;

    public ScreenShotAnimUpdateListener(AnimateScreenShotTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        final int currentValue = (int) animator.getAnimatedValue();
        task.showSupportView.setX(currentValue * 1.0f);
    }

}
