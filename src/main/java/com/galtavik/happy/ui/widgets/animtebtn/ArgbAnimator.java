/*
 * Builds a ValueAnimator over packed ARGB ints that blends each channel through the shared
 * ArgbEvaluator2 instance.
 */
package com.galtavik.happy.ui.widgets.animtebtn;

import android.animation.ValueAnimator;

public final class ArgbAnimator extends ValueAnimator {

    public static ValueAnimator ofArgb(int... values) {
        ValueAnimator anim = new ValueAnimator();
        anim.setIntValues(values);
        anim.setEvaluator(ArgbEvaluator2.INSTANCE);
        return anim;
    }

}
