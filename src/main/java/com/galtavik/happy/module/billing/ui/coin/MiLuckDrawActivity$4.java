/*
 * Listener that restores the draw button background on the owning MiLuckDrawActivity when the
 * animation it is attached to ends.
 */
package com.galtavik.happy.module.billing.ui.coin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galtavik.happy.R;

final class MiLuckDrawActivity$4 extends AnimatorListenerAdapter {
    final MiLuckDrawActivity activity;

    MiLuckDrawActivity$4(MiLuckDrawActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.activity.binding.btnDraw.setBackground(this.activity.getResources().getDrawable(R.drawable.iq));
    }
}
