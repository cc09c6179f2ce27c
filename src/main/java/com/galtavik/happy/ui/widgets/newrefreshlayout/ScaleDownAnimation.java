/*
 * Shrinks the holder's animated view evenly on both axes, from full size down to nothing, over the
 * run of the animation.
 */
package com.galtavik.happy.ui.widgets.newrefreshlayout;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ScaleDownAnimation extends Animation {
    public final RefreshHolder holder;

    public ScaleDownAnimation(RefreshHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // Time 0 gives scale 1, time 0.25 gives 0.75, and time 1 gives 0.
        float scale = 1 - interpolatedTime;
        holder.animatedView.setScaleX(scale);
        holder.animatedView.setScaleY(scale);
    }
}
