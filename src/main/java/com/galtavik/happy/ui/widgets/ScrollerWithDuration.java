/*
 * Scroller that runs every scroll for one configured length of time, whatever duration the caller
 * asks for.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.widget.Scroller;

public final class ScrollerWithDuration extends Scroller {

    /**
     * The 400 default is replaced by the constructor argument.
     */
    public int duration = 400;

    public ScrollerWithDuration(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration parameter is ignored in favour of the field, so callers cannot shorten or
        // lengthen a scroll.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }

    @Override
    public final void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
