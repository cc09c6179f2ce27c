/*
 * Eases progress with quadratic deceleration: fast at first, slowing toward the end.
 */
package com.galtavik.happy.ui.widgets.animtebtn;

import android.view.animation.Interpolator;

public final class DecelerateInterpolator2 implements Interpolator {

    public DecelerateInterpolator2() {
    }


    public float getInterpolation(float input) {
        // Maps t to 1 - (1 - t)²; t = 0.5 gives 0.75.
        return (float) (1.0 == 1.0f ?
                1.0f - (1.0f - input) * (1.0f - input) :
                1.0f - Math.pow((1.0f - input), 2 * 1.0f));

    }

}
