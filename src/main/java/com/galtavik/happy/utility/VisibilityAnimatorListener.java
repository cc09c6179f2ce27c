/*
 * Animator listener that can show a view when an animation starts and always sets it to a given
 * visibility when the animation ends.
 */
package com.galtavik.happy.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final boolean visibleAtStart;
    public final View targetView;
    public final int visibility;

    /**
     * visibilityEnd is passed unchanged to setVisibility, so it should be View.VISIBLE, INVISIBLE
     * or GONE.
     */
    public VisibilityAnimatorListener(final View targetView, int visibilityEnd, final boolean visibleAtStart) {
        this.visibleAtStart = visibleAtStart;
        this.targetView = targetView;
        this.visibility = visibilityEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Also runs when the animation is cancelled, because cancellation still calls
        // onAnimationEnd.
        targetView.setVisibility(visibility);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // When false, the view keeps its current visibility while the animation runs, as in fading
        // out a view that is already shown.
        if (visibleAtStart) {
            targetView.setVisibility(View.VISIBLE);
        }
    }
}
