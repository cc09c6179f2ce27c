/*
 * Builds and starts the transition's two-phase animation. First an 800 ms decelerating integer
 * sweep runs from 0 to the screen height, driving AnimationUpdateListener. Then a 200 ms
 * accelerating animator from ViewAnimations.alphaAnimator runs on the whole transition view.
 */
package com.galtavik.happy.random;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.galtavik.happy.utility.ViewAnimations;

public final class StartAnimRunnable implements Runnable {
    public final QmTransition transition;

    public StartAnimRunnable(QmTransition qmTransition) {
        this.transition = qmTransition;
    }

    @Override
    public final void run() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, transition.screenHeight);

        // The start positions are captured once here. Every frame adds the animated offset to
        // these values rather than to the current position.
        float startY = transition.mBinding.startIcon.getY();
        float endY = transition.mBinding.endIcon.getY();

        valueAnimator.addUpdateListener(new AnimationUpdateListener(this, startY, endY));
        valueAnimator.addListener(new AnimationEndListener(this));

        valueAnimator.setDuration(800);
        valueAnimator.setInterpolator(new DecelerateInterpolator());

        Animator alphaAnimator = ViewAnimations.alphaAnimator(transition, 200, new AccelerateInterpolator(), 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        // With playSequentially, the alpha animation starts only after the sweep finishes, which
        // is when AnimationEndListener fires.
        animatorSet.playSequentially(valueAnimator, alphaAnimator);
        animatorSet.start();
    }
}
