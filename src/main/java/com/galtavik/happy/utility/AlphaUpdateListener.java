/*
 * Copies each frame's animated Float into the alpha of binding.extraLayout; the animator must
 * produce Float values, or the cast in onAnimationUpdate throws.
 */
package com.galtavik.happy.utility;

import android.animation.ValueAnimator;

import app.databinding.LiveRoomBinding;

/** Fades the video screen's extra item in and out as its animator runs. */
public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final LiveRoomBinding binding;

    public AlphaUpdateListener(LiveRoomBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        binding.extraLayout.setAlpha((Float) animation.getAnimatedValue());
    }
}
