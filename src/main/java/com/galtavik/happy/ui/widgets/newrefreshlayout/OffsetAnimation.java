/*
 * Each frame writes an offset between fromOffset and toOffset into the currentOffset field of the
 * holder controller's target, and leaves the Transformation unused.
 */
package com.galtavik.happy.ui.widgets.newrefreshlayout;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class OffsetAnimation extends Animation {
    public final RefreshHolder holder;
    public final int fromOffset;
    public final int toOffset;

    public OffsetAnimation(RefreshHolder holder, int fromOffset, int toOffset) {
        this.holder = holder;
        this.fromOffset = fromOffset;
        this.toOffset = toOffset;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        RefreshController refreshController = holder.controller;
        // Linear interpolation between the start and end offsets
        int h = (int) (fromOffset + (toOffset - fromOffset) * interpolatedTime);
        refreshController.target.currentOffset = h;
    }
}
