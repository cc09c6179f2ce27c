/*
 * Overrides only measuring: with a usable picture and a bounded width, the height follows the
 * picture's proportions; otherwise it measures as a normal image view.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that matches the width it is given and takes the height its picture's proportions ask
 * for (the match screen's banner).
 */
public class MatchImageView extends AppCompatImageView {

    public MatchImageView(Context context) {
        super(context);
    }

    public MatchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // No picture, a drawable without an intrinsic size (such as a plain colour), or an
        // unbounded width leaves no ratio to apply.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Integer maths rounds down: width 1080 with a 600×250 picture gives 1080*250/600 = 450.
        // The height spec from the parent is ignored here.
        setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
    }
}
