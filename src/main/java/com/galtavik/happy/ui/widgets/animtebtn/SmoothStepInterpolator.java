/*
 * Eases progress with the smoothstep curve 3t² − 2t³, slow at both ends.
 */
package com.galtavik.happy.ui.widgets.animtebtn;

import android.view.animation.Interpolator;

public final class SmoothStepInterpolator implements Interpolator {
    public SmoothStepInterpolator() {
    }

    public float getInterpolation(float input) {
        return (3 - 2 * input) * (input * input);
    }
}
