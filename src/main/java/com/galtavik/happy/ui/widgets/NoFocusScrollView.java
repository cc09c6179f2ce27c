/*
 * Overrides one ScrollView hook so that requests to bring a child into view never move the scroll
 * position.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that does not scroll by itself to the child that takes focus (a video or an input
 * on a profile page); only the user scrolls it.
 */
public class NoFocusScrollView extends ScrollView {

    public NoFocusScrollView(Context context) {
        super(context);
    }

    public NoFocusScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning 0 means a child that asks to be shown, as on taking focus, never shifts the
        // scroll.
        return 0;
    }
}
