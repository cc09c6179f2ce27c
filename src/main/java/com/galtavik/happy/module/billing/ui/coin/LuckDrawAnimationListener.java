/*
 * Forwards each animator frame to one of two receivers picked by a type code: type 0 rotates the
 * lucky-draw activity's wheel image by the animated float, and any other type hands the animator
 * to SelectableButtonLayout.applyUpColor.
 */
package com.galtavik.happy.module.billing.ui.coin;

import android.animation.ValueAnimator;
import android.view.KeyEvent;

import com.galtavik.happy.ui.widgets.animtebtn.SelectableButtonLayout;

public final class LuckDrawAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    /**
     * Must agree with the callback's class: 0 needs a MiLuckDrawActivity, any other value a
     * SelectableButtonLayout, or the cast throws.
     */
    public final int callbackType;
    public final KeyEvent.Callback callback;

    public LuckDrawAnimationListener(KeyEvent.Callback callback, int i) {
        this.callbackType = i;
        this.callback = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.callbackType) {
            case 0:
                MiLuckDrawActivity activity = (MiLuckDrawActivity) this.callback;
                activity.binding.wheelImage.setRotation((Float) animator.getAnimatedValue());
                break;
            default:
                SelectableButtonLayout.applyUpColor((SelectableButtonLayout) this.callback, animator);
        }
    }
}
