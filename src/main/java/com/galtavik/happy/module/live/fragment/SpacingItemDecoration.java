/*
 * Gives every RecyclerView item equal left and right padding and a top gap, except the item at
 * adapter position 0, which gets no top gap.
 */
package com.galtavik.happy.module.live.fragment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing;
    public int topSpacing;

    public SpacingItemDecoration(int spacing, int topSpacing) {
        this.spacing = spacing;
        this.topSpacing = topSpacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view,
                                     RecyclerView parent, RecyclerView.State state) {
        // An item without an adapter position, which RecyclerView reports as -1, is not 0, so it
        // gets the top gap.
        int position = parent.getChildAdapterPosition(view);
        outRect.left = spacing;
        outRect.right = spacing;
        if (position == 0) {
            outRect.top = 0;
        } else {
            outRect.top = topSpacing;
        }
    }
}
