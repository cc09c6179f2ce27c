/*
 * Overshoots 1 and settles back in a decaying sine wobble. period sets the wobble length in input
 * units.
 */
package com.galtavik.happy.ui.widgets.animtebtn;

import android.view.animation.Interpolator;

public final class ElasticInterpolator implements Interpolator {

    public final float period;

    public ElasticInterpolator(float period) {
        this.period = period;
    }

    @Override
    public float getInterpolation(float input) {
        // The 2^(-10t) factor shrinks the wobble. At t = 0 the sine term is -1, giving 0, and at t
        // = 1 it is scaled by about 0.001.
        double pow = Math.pow(2, -10 * input);
        return (float) (
                1 + (
                        Math.sin(2 * Math.PI * (input - (period / 4)) / period)
                                * pow
                )
        );
    }

}
