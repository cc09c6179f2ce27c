/*
 * Routes animator updates by kind: 0 redraws a ChatEntryView, 1 animates the ripple in a
 * PrimeActivity's bottom binding, and any other value applies a BasicButtonLayout down color.
 */
package com.galtavik.happy.module.activities.view;

import app.databinding.DescriptionBinding;

import android.animation.ValueAnimator;
import android.view.KeyEvent;

import com.galtavik.happy.module.mine.prime.PrimeActivity;
import com.galtavik.happy.ui.widgets.animtebtn.BasicButtonLayout;

public final class PrimeAnimationDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback, which both views and activities implement; each kind casts it to
     * its own type.
     */
    public final KeyEvent.Callback target;

    public PrimeAnimationDispatcher(KeyEvent.Callback t, int tag) {
        kind = tag;
        target = t;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (kind) {
            case 0:
                ChatEntryView.updateInvalidate((ChatEntryView) target, animation);
                break;
            case 1: {
                PrimeActivity activity = (PrimeActivity) target;
                Float animatedValue = (Float) animation.getAnimatedValue();
                DescriptionBinding description = activity.bottomBinding;
                // Skips the frame while bottomBinding is null.
                if (description != null) {
                    // For a value v the ripple scales to 1+0.1v across and 1+0.3v down, with alpha
                    // 1-v; v=1 gives 1.1, 1.3 and a fully transparent ripple.
                    float scaleX = (float) (animatedValue.floatValue() * 0.1 + 1.0);
                    description.rippleView.setScaleX(scaleX);
                    activity.bottomBinding.rippleView.setScaleY((float) (animatedValue.floatValue() * 0.3 + 1.0));
                    activity.bottomBinding.rippleView.setAlpha(1.0F - animatedValue);
                }
                break;
            }
            default:
                BasicButtonLayout.applyDownColor((BasicButtonLayout) target, animation);
                break;
        }
    }
}
