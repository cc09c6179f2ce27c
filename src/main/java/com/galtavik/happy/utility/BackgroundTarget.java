/*
 * Image-loading target that, once a Drawable is ready, sets it as the background of the
 * FrameLayout given at construction.
 */
package com.galtavik.happy.utility;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import target.ResourceTarget;

public final class BackgroundTarget extends ResourceTarget<Drawable> {

    /**
     * Held as a plain View because only setBackground is called on it.
     */
    public final View view;

    public BackgroundTarget(FrameLayout frameLayout) {
        view = frameLayout;
    }

    @Override
    public void onResourceReady(Drawable resource) {
        view.setBackground(resource);
    }
}
