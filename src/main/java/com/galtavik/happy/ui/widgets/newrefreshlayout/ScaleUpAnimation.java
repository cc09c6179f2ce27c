/*
 * Grows the holder's animated view evenly on both axes, from nothing up to full size.
 */
package com.galtavik.happy.ui.widgets.newrefreshlayout;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ScaleUpAnimation extends Animation {
    public final RefreshHolder holder;

    public ScaleUpAnimation(RefreshHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        // The interpolated time is used as the scale itself, so 0.4 draws the view at 40% of its
        // size.
        holder.animatedView.setScaleX(interpolatedTime);
        holder.animatedView.setScaleY(interpolatedTime);
    }
}
