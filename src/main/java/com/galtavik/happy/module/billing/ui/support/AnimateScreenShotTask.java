/*
 * Slides the screenshot panel horizontally between its resting x and the screen width over 500 ms
 * with deceleration. ShowSupportView posts the task, ScreenShotAnimUpdateListener moves the panel
 * on each frame, and ScreenShotAnimEndListener hides it after a slide-out.
 */
package com.galtavik.happy.module.billing.ui.support;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.galtavik.happy.utility.DisplayUtils;

public final class AnimateScreenShotTask implements Runnable {

    public final ShowSupportView supportView;

    public final View showSupportView;

    public final boolean show;

    public AnimateScreenShotTask(ShowSupportView supportView, View showSupportView, boolean show) {
        this.supportView = supportView;
        this.showSupportView = showSupportView;
        this.show = show;
    }

    @Override
    public void run() {
        // The panel is made visible before either animation starts, so the slide-out is seen even
        // if the panel was GONE.
        showSupportView.setVisibility(View.VISIBLE);

        int from = 0;
        int to = 0;

        if (show) {
            // The resting x is recorded only on the first show, so the end listener can restore it
            // after a hide. Zero means the value has not been recorded yet.
            if (supportView.initXPoint == 0) {
                supportView.initXPoint = (int) showSupportView.getX();
            }
            to = (int) showSupportView.getX();
            from = DisplayUtils.getScreenWidth();
        } else {
            from = (int) showSupportView.getX();
            to = DisplayUtils.getScreenWidth();
        }

        final ValueAnimator anim = ValueAnimator.ofInt(from, to);
        anim.addUpdateListener(new ScreenShotAnimUpdateListener(this));
        anim.addListener(new ScreenShotAnimEndListener(this));
        anim.setDuration(500);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();
    }

}
