/*
 * Lets a caller drive the circle indicator directly, through the library's own methods, for pagers
 * whose page position is not the dot to show.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import me.relex.circleindicator.CircleIndicator;

/**
 * A circle indicator that a pager with endless paging drives by hand: the page count and the
 * selected dot are set directly instead of read from a ViewPager.
 */
public class CircleIndicatorEx extends CircleIndicator {

    public CircleIndicatorEx(Context context) {
        super(context);
    }

    public CircleIndicatorEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorSize(int count, int currentPosition) {
        // Builds count dots with currentPosition marked as selected.
        createIndicators(count, currentPosition);
    }

    public void setCurrentPosition(int position) {
        // Moves the selection to position with the library's page-selected animation.
        animatePageSelected(position);
    }
}
