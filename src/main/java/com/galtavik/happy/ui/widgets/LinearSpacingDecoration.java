package com.galtavik.happy.ui.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.utility.DeviceUtils;

/**
 * Puts a fixed gap before every item except the first in a horizontal list, on the left for
 * left-to-right and on the right for right-to-left layouts.
 */
public final class LinearSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing = 0;
    /**
     * Stays 0 unless changed from outside; when set, it becomes the top offset of every item after
     * the first.
     */
    public int topSpacing = 0;

    public LinearSpacingDecoration(int spacing) {
        this.spacing = spacing;
        this.topSpacing = 0;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (DeviceUtils.isRtl()) {
            // Adapter position 0 gets no leading gap, so the list starts flush with its edge.
            if (position == 0) {
                outRect.right = 0;
            } else {
                outRect.right = spacing;
                outRect.top = topSpacing;
            }
        } else {
            if (position == 0) {
                outRect.left = 0;
            } else {
                outRect.left = spacing;
                outRect.top = topSpacing;
            }
        }
    }
}
