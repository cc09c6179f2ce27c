/*
 * Applies each animation frame to the complaint dialog's distanceText. The animated value becomes
 * the text's y position and also sets its scale, which grows linearly from 1 at startY toward 9 as
 * the value falls toward 0.
 */
package com.galtavik.happy.module.live.fragment;

import app.databinding.FlexboxFormBinding;

import android.animation.ValueAnimator;

public final class DialogAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ComplainDialog dialog;

    public final float startY;

    public DialogAnimatorUpdateListener(ComplainDialog dialog, float startY) {
        this.dialog = dialog;
        this.startY = startY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float value = (Float) valueAnimator.getAnimatedValue();
        ComplainDialog dialog = this.dialog;
        float startY = this.startY;

        FlexboxFormBinding complainBinding = (FlexboxFormBinding) dialog.binding;
        complainBinding.distanceText.setY(value);

        float startScale = 1F;
        float endScale = 9F;
        // Example: with startY 1910 and value 1000, the scale is 1 + 910 / 1910 × 8 ≈ 4.81; at
        // value equal to startY the scale is exactly 1.
        float scale = startScale + (startY - value) / startY * (endScale - startScale);
        complainBinding.distanceText.setScaleX(scale);
        complainBinding.distanceText.setScaleY(scale);
    }
}
