/*
 * Animator listener that swaps header views in the live room. The incoming view is made visible
 * when the animation starts; when it ends, the outgoing button and view are hidden and the button
 * is re-enabled.
 */
package com.galtavik.happy.utility;

import app.databinding.LiveRoomBinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewSwitchAnimatorListener extends AnimatorListenerAdapter {

    public final LiveRoomBinding target;

    public ViewSwitchAnimatorListener(LiveRoomBinding target) {
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // INVISIBLE keeps both views' layout space, so the header does not reflow when they
        // disappear.
        target.headerBinding.outgoingButton.setVisibility(View.INVISIBLE);
        target.headerBinding.outgoingView.setVisibility(View.INVISIBLE);
        // The button is re-enabled even though it stays hidden.
        target.headerBinding.outgoingButton.setEnabled(true);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        target.headerBinding.incomingView.setVisibility(View.VISIBLE);
    }
}
