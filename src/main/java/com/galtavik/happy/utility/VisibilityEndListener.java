/*
 * Animator listener for show or hide animations. With visible true it shows the view when the
 * animation starts; with visible false it sets the view to GONE when the animation ends.
 */
package com.galtavik.happy.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityEndListener extends AnimatorListenerAdapter {

    public final boolean visible;
    public final View targetView;

    public VisibilityEndListener(View tView, boolean visible) {
        this.visible = visible;
        this.targetView = tView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!visible) {
            // GONE rather than INVISIBLE, so the hidden view also gives up its layout space; this
            // also happens when the animation is cancelled.
            targetView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        if (visible) {
            targetView.setVisibility(View.VISIBLE);
        }
    }
}
