/*
 * Routes animator updates to one of three handlers chosen by kind: 0 sets a ChatEntryView mask
 * alpha, 1 animates a PrimeDialogFragment ripple, and any other value applies a BasicButtonLayout
 * up color.
 */
package com.galtavik.happy.module.activities.view;

import android.animation.ValueAnimator;

import com.galtavik.happy.module.dialog.PrimeDialogFragment;
import com.galtavik.happy.ui.widgets.animtebtn.BasicButtonLayout;

public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateDispatcher(Object t, int tag) {
        kind = tag;
        target = t;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // target must match the type its kind expects, otherwise the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                ChatEntryView.updateBreathAlpha((ChatEntryView) target, animation);
                break;
            case 1: {
                PrimeDialogFragment dialog = (PrimeDialogFragment) target;
                Float animatedValue = (Float) animation.getAnimatedValue();
                // For an animated value v, the ripple scales to 1+0.15v across and 1+0.3v down and
                // fades to alpha 1-v; v=0.5 gives 1.075, 1.15 and alpha 0.5.
                dialog.binding.rippleView.setScaleX((float) (animatedValue.floatValue() * 0.15 + 1.0));
                dialog.binding.rippleView.setScaleY((float) (animatedValue.floatValue() * 0.3 + 1.0));
                dialog.binding.rippleView.setAlpha(1.0F - animatedValue);
                break;
            }
            default:
                BasicButtonLayout.applyUpColor((BasicButtonLayout) target, animation);
                break;
        }
    }
}
