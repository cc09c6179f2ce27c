/*
 * Listener for MiLuckDrawActivity's first animation: when it ends, a draw result already stored on
 * the activity starts the final rotation, otherwise the draw button background is reset.
 */
package com.galtavik.happy.module.billing.ui.coin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.galtavik.happy.R;

final class MiLuckDrawActivity$3 extends AnimatorListenerAdapter {
    final MiLuckDrawActivity activity;

    MiLuckDrawActivity$3(MiLuckDrawActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        new StringBuilder("First Anim Stop ").append(this.activity.drawPrizeResponse);
        // drawPrizeResponse is read only at animation end, so a result arriving later is not
        // handled here.
        if (this.activity.drawPrizeResponse != null) {
            MiLuckDrawActivity.startFinalRotation(this.activity);
            return;
        }
        this.activity.binding.btnDraw.setBackground(this.activity.getResources().getDrawable(R.drawable.iq));
    }
}
