/*
 * Wraps another drawable and reports the given size as its intrinsic size, so text spans and views
 * that size drawables that way lay the icon out at that size.
 */
package com.galtavik.happy.ui.widgets.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/**
 * The coin icon beside a price, drawn at the given width and height whatever the image's own size.
 */
public class CoinIconDrawable extends DrawableWrapper {

    public final int width;
    public final int height;

    public CoinIconDrawable(Drawable drawable, int width, int height) {
        super(drawable);
        this.width = width;
        this.height = height;
        // Bounds are set at once so the icon can be drawn, as in an ImageSpan, without a later
        // setBounds call.
        setBounds(0, 0, width, height);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
