/*
 * When the animator it listens to ends, whether it completed or was cancelled, sets d in the
 * binding's headerBinding to GONE; super runs first.
 */
package com.galtavik.happy.utility;

import app.databinding.LiveRoomBinding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends the connecting screen's reveal: once the circle has closed on the avatar, the connecting
 * header is taken off the call screen.
 */
public final class RevealListener extends AnimatorListenerAdapter {

    public final LiveRoomBinding target;

    public RevealListener(LiveRoomBinding target) {
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        target.headerBinding.d.setVisibility(View.GONE);
    }
}
