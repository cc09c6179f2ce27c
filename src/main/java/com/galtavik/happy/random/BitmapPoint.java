/*
 * Holds a radar point's view, its left/top position and animator state, and orders points so that
 * those not animating come first.
 */
package com.galtavik.happy.random;

import android.animation.Animator;
import android.view.View;

public final class BitmapPoint extends RadarPoint implements Comparable {
    public View view;
    public int left, top;
    public Animator animator;
    public boolean isAnimator = false;
    public int animatorCount = 0;

    @Override
    public int compareTo(Object o) {
        BitmapPoint other = (BitmapPoint) o;
        if (isAnimator) {
            return other.isAnimator ? (animatorCount - other.animatorCount) : 1;
        } else {
            return other.isAnimator ? -1 : (animatorCount - other.animatorCount);
        }
    }

    @Override
    public String toString() {
        return "BitmapPoint{" +
                "view=" + view +
                ", left=" + left +
                ", top=" + top +
                ", animator=" + animator +
                ", isAnimator=" + isAnimator +
                ", animatorCount=" + animatorCount +
                '}';
    }

}
