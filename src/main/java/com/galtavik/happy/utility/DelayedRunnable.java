/*
 * Runnable that arranges live room views through ViewAnimations when it runs. It slides the input
 * layout, moves the top bar by an offset computed from the stored value, and then animates the
 * bottom views using the stored flag.
 */
package com.galtavik.happy.utility;

import app.databinding.LiveRoomBinding;

public final class DelayedRunnable implements Runnable {

    public final LiveRoomBinding target;

    public final int value;
    public final boolean flag;

    public DelayedRunnable(int value, LiveRoomBinding target, boolean flag) {
        this.target = target;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void run() {
        // The offset is computed once, before any animation starts, so it reflects the binding's
        // state at run time.
        final int offset = ViewAnimations.computeOffset(target, value);
        final LiveRoomBinding b = target;

        // animation of input layout.
        ViewAnimations.animateSlide(false, b.inputLayout, ViewAnimations.getGuideView(b, false));

        // translate the top bar.
        ViewAnimations.translateViews(offset, b.topBar);

        ViewAnimations.animateBottomViews(b, flag);
    }
}
