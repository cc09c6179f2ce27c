/*
 * Chains the lucky-draw spin: when the first animation ends it reads the activity's draw result
 * and, if one is present, starts a one-second decelerating spin that lands on the result's angle.
 * LuckDrawResetListener then restores the button. With no result, the button is restored at once.
 */
package com.galtavik.happy.module.billing.ui.coin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import com.galtavik.happy.R;

import java.util.Objects;

public final class LuckDrawSpinEndListener extends AnimatorListenerAdapter {

    public final MiLuckDrawActivity activity;

    public LuckDrawSpinEndListener(MiLuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        Objects.toString(activity.drawPrizeResponse);
        if (activity.drawPrizeResponse != null) {
            // Runs from 0 to angleStay plus one full turn, so angleStay 90 spins 450 degrees and
            // comes to rest at 90; this replaces activity.animator.
            activity.animator = ValueAnimator.ofFloat(new float[]{0.0F, activity.drawPrizeResponse.angleStay + 360});
            activity.animator.setDuration(1000L);
            activity.animator.setInterpolator(new DecelerateInterpolator());
            activity.animator.addUpdateListener(new LuckDrawAnimationListener(activity, 0));
            activity.animator.addListener(new LuckDrawResetListener(activity));
            activity.animator.start();
        } else {
            // With no result there is no landing angle, so only the button background is restored.
            activity.binding.spinButton.setBackground(this.activity.getResources().getDrawable(R.drawable.luck_go_btn));
        }

    }
}
