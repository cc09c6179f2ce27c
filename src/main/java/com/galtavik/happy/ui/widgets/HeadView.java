/*
 * A FrameLayout with only the two standard constructors, so it can be built in code or inflated
 * from a layout and filled with children.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The top bar of a web or game page: a container the page's layout fills.
 */
public class HeadView extends FrameLayout {

    public HeadView(Context context) {
        super(context);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
