/*
 * Adds nothing to the library view. All three constructors pass straight through, including the
 * three-argument one that takes a default style attribute.
 */
package com.galtavik.happy.ui.widgets.drawable;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The served library's rounded image view (com.makeramen.roundedimageview), which the code imports
 * directly; this name stays so that a layout tag naming it still inflates.
 */
public class RoundedImageView extends com.makeramen.roundedimageview.RoundedImageView {
    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
