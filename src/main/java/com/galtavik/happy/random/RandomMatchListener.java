/*
 * Keeps the random-match activity and its window attributes so the transition callbacks can reach
 * them.
 */
package com.galtavik.happy.random;

import android.view.WindowManager;

/**
 * Ties the opening transition of the random-match screen to its activity: when the animation
 * ends, the activity's state is applied again and its window made opaque.
 */
public final class RandomMatchListener implements QmTransition.TransitionListener {
    public final MiRandomMatchActivity activity;
    /**
     * The object that MiRandomMatchActivity.init got from getWindow().getAttributes().
     */
    public final WindowManager.LayoutParams windowParams;

    public RandomMatchListener(MiRandomMatchActivity activity, WindowManager.LayoutParams windowParams) {
        this.activity = activity;
        this.windowParams = windowParams;
    }
}
