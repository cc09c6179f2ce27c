/*
 * When a hide animation ends, puts the panel back at its recorded resting x and sets it GONE, so
 * the next show slides toward the right place. When a show animation ends, nothing happens.
 */
package com.galtavik.happy.module.billing.ui.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ScreenShotAnimEndListener extends AnimatorListenerAdapter {

    public final AnimateScreenShotTask task;

    public ScreenShotAnimEndListener(AnimateScreenShotTask task) {
        this.task = task;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!task.show) {
            task.showSupportView.setX(task.supportView.initXPoint);
            task.showSupportView.setVisibility(View.GONE);
        }
    }

}
