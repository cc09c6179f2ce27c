/*
 * Sets the visibility of a group of views around an animation. With hideOnEnd it makes them all
 * GONE when the animation ends; otherwise it makes them VISIBLE when it starts. After the end it
 * removes the animator's AnimatorListeners, this one included, while its update listeners stay
 * attached.
 */
package com.galtavik.happy.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class  VisibilityAnimatorListener2 extends AnimatorListenerAdapter {
    public final View[] views;
    public final boolean hideOnEnd;

    public VisibilityAnimatorListener2(final boolean hideOnEnd, final View[] views) {
        this.hideOnEnd = hideOnEnd;
        this.views = views;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (this.hideOnEnd) {
            for (final View view : this.views) {
                view.setVisibility(View.GONE);
            }
        }

        animation.removeAllListeners();
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (!this.hideOnEnd) {
            for (final View view : this.views) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
