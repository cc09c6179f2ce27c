/*
 * Animator listener that makes its view VISIBLE as the animation starts, so a fade-in from alpha 0
 * is shown from its first frame.
 */
package com.galtavik.happy.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ShowOnStartListener2 extends AnimatorListenerAdapter {
    public final View view;

    public ShowOnStartListener2(final View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.view.setVisibility(View.VISIBLE);
    }
}
