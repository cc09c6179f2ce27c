/*
 * Lays out as a plain FrameLayout and returns itself as its own reveal manager, so code asking
 * this RevealViewGroup for a manager gets this frame back.
 */
package com.galtavik.happy.ui.widgets.circulareveal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import reveal.RevealViewGroup;

/**
 * The root of a card that opens with a circular reveal; the reveal is the platform's
 * (ViewAnimationUtils), so the frame itself lays out as a FrameLayout.
 */
public class RevealFrameLayout extends FrameLayout implements RevealViewGroup {

    public RevealFrameLayout(Context context) {
        super(context);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RevealViewGroup getViewRevealManager() {
        return this;
    }
}
