/*
 * Restores the spin button's go background when the final settling spin, which
 * LuckDrawSpinEndListener attaches this to, finishes.
 */
package com.galtavik.happy.module.billing.ui.coin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galtavik.happy.R;

public final class LuckDrawResetListener extends AnimatorListenerAdapter {

    public final MiLuckDrawActivity activity;

    public LuckDrawResetListener(MiLuckDrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        activity.binding.spinButton.setBackground(this.activity.getResources().getDrawable(R.drawable.luck_go_btn));
    }
}
