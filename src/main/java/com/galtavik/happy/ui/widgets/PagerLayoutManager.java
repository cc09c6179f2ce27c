/*
 * Holds only the nested PagerScroller; the outer class is final and has no members of its own.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Scrolling of the paged lists: PagerScroller brings the target item to the centre of the list,
 * where the gallery lists snap their items.
 */
public final class PagerLayoutManager {

    public static class PagerScroller extends LinearSmoothScroller {

        public PagerScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // Distance from the view's centre to the box's centre: box 0..1000 and view 1200..1600
            // give 500 - 1400 = -900. snapPreference is ignored.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
