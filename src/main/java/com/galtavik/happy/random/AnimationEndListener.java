/*
 * Responds to the end of the transition's sweep animation. If the QmTransition has a listener, it
 * is cast to RandomMatchListener, that listener's activity re-applies its own current state, and
 * the listener's window parameters get alpha 1.0.
 */
package com.galtavik.happy.random;

import android.animation.Animator;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final StartAnimRunnable runnable;

    public AnimationEndListener(StartAnimRunnable startAnimRunnable) {
        this.runnable = startAnimRunnable;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // With no listener on the transition, the end of the animation changes nothing; the cast
        // below accepts only a RandomMatchListener.
        if (runnable.transition.mListener != null) {
            RandomMatchListener listener = (RandomMatchListener) runnable.transition.mListener;
            MiRandomMatchActivity activity = listener.activity;
            activity.updateState(activity.currentState);
            listener.windowParams.alpha = 1.0F;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}
