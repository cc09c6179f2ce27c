/*
 * Forwards every scroll position change to at most one listener, which receives the view itself
 * with the new and old offsets.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells a listener where it scrolled to.
 */
public class ObservableScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        /**
         * A default method, so an implementer with nothing to do here needs no override.
         */
        default void onScrollChanged(ObservableScrollView view, int x, int y, int oldX, int oldY) {
        }
    }

    private OnScrollChangedListener listener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A later call replaces the earlier listener; null stops the callbacks.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // The check lets the view scroll before any listener has been set.
        if (listener != null) {
            listener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }
}
