/*
 * Runs on each frame of the transition sweep. The animated integer offset is added to both icons'
 * captured start Y values, and QmTransition's filled rectangle grows from the top down to that
 * offset before a redraw is requested.
 */
package com.galtavik.happy.random;

import android.animation.ValueAnimator;

import com.galtavik.happy.utility.DisplayUtils;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final StartAnimRunnable runnable;
    public final float startY;
    public final float endY;

    public AnimationUpdateListener(StartAnimRunnable startAnimRunnable, float f, float f1) {
        this.runnable = startAnimRunnable;
        this.startY = f;
        this.endY = f1;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int animatedValue = (int) valueAnimator.getAnimatedValue();

        QmTransition qmTransition = runnable.transition;
        // This is the floor for the start icon: the root height minus 17 dp. For example, with a
        // 2000 px root and 17 dp equal to 51 px, the floor is 1949, so the icon's bottom edge
        // stops there while the end icon keeps moving.
        int y = qmTransition.mBinding.getRoot().getHeight() - DisplayUtils.dp2px(17);

        if (qmTransition.mBinding.startIcon.getY() + qmTransition.mBinding.startIcon.getHeight() < y) {
            qmTransition.mBinding.startIcon.setY(startY + animatedValue);
        } else {
            qmTransition.mBinding.startIcon.setY(y - qmTransition.mBinding.startIcon.getHeight());
        }

        qmTransition.mBinding.endIcon.setY(endY + animatedValue);
        // The rectangle spans the screen width plus 10 px, and its bottom follows the animated
        // value.
        qmTransition.mRect.set(0, 0, qmTransition.screenWidth + 10, animatedValue);
        qmTransition.postInvalidate();
    }
}
