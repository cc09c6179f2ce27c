package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame of a guide overlay; the screens only show, hide and click it.
 */
public class HollowLayout extends FrameLayout {

    public HollowLayout(Context context) {
        super(context);
    }

    public HollowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
