package com.galtavik.happy.ui.widgets.animtebtn;

import android.animation.TypeEvaluator;

/**
 * Blends two packed ARGB ints channel by channel; stateless, so one shared instance serves all
 * animators.
 */
public final class ArgbEvaluator2 implements TypeEvaluator {

    public static final ArgbEvaluator2 INSTANCE = new ArgbEvaluator2();

    /**
     * This function returns the calculated in-between value for a color
     * interpolating between two other colors.
     *
     * @param fraction   value representing how far between the two values to interpolate
     * @param startValue the start value to interpolate between
     * @param endValue   the end value to interpolate between
     * @return A linear interpolation between the start and end values, given the
     * <code>fraction</code> parameter.
     */
    public Object evaluate(float fraction, Object startValue, Object endValue) {

        int startInt = (Integer) startValue;
        // Shift then mask each 8-bit channel, so negative colors (alpha ≥ 0x80) still give 0..255.
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8) & 0xff;
        int endB = endInt & 0xff;

        // Each channel is interpolated separately, e.g. alpha 0 to 255 at fraction 0.5 gives 127.
        return (int) ((startA + (int) (fraction * (endA - startA))) << 24) |
                (int) ((startR + (int) (fraction * (endR - startR))) << 16) |
                (int) ((startG + (int) (fraction * (endG - startG))) << 8) |
                (int) ((startB + (int) (fraction * (endB - startB))));
    }


}
