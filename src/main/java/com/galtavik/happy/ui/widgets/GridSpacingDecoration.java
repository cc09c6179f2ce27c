/*
 * Adds equal spacing between the cells of a grid with a fixed number of columns, mirroring left
 * and right when the device is right-to-left. Horizontal gaps are split between neighbouring cells
 * so that each cell's two offsets add up to the same total. With includeEdge the outer left and
 * right edges also get spacing, and rows use edgeSpacing below every item and above the first row;
 * without it only rows after the first get edgeSpacing above.
 */
package com.galtavik.happy.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.utility.DeviceUtils;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;
    public final int edgeSpacing;
    public final boolean includeEdge;

    public GridSpacingDecoration(int spanCount, int spacing, int edgeSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edgeSpacing = edgeSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Column comes from the adapter position, so the math assumes every item takes exactly one
        // span.
        int column = position % spanCount;

        if (includeEdge) {
            if (DeviceUtils.isRtl()) {
                outRect.right = spacing - column * spacing / spanCount;
                outRect.left = (column + 1) * spacing / spanCount;
            } else {
                // For example, spanCount 3 and spacing 30 give columns 0, 1 and 2 the left/right
                // offsets 30/10, 20/20 and 10/30, so every inner gap is 10+20=30 and both outer
                // edges are 30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            }
            if (position < spanCount) { // top edge
                outRect.top = edgeSpacing;
            }
            outRect.bottom = edgeSpacing; // item bottom
        } else {
            if (DeviceUtils.isRtl()) {
                outRect.right = column * spacing / spanCount;
                outRect.left = spacing - (column + 1) * spacing / spanCount;
            } else {
                // With spanCount 3 and spacing 30 this gives 0/20, 10/10 and 20/0, so every inner
                // gap is 30 and both outer edges are 0.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
            }
            if (position >= spanCount) {
                outRect.top = edgeSpacing; // item top
            }
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent) {
        // nothing to draw
    }

}
