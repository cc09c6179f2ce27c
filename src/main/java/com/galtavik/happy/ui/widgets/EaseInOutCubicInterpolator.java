/*
 * Maps t to 0.5 * ((2t - 1)^3 + 1), so 0 gives 0, 0.25 gives 0.4375 and 1 gives 1.
 */
package com.galtavik.happy.ui.widgets;

import android.view.animation.Interpolator;

public final class EaseInOutCubicInterpolator implements Interpolator {
    @Override
    public final float getInterpolation(float x) {
        x = 2.0f * x - 1.0f;
        return 0.5f * ((x * x * x) + 1.0f);
    }
}
