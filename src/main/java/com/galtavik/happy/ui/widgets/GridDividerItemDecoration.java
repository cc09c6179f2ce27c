/*
 * RecyclerView decoration that spaces and draws dividers for grid and staggered-grid lists using
 * one drawable. getItemOffsets reserves space to the right of and below each item except in the
 * last column and last row. onDraw paints a horizontal divider under every attached child, one
 * above each of the first spanCount children, and a vertical divider to the right of every child.
 */
package com.galtavik.happy.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;
    /**
     * The drawable's intrinsic height, used as both the right and the bottom offset.
     */
    public final int dividerSize;

    public GridDividerItemDecoration(Context context, int divider) {
        this.divider = context.getResources().getDrawable(divider);
        dividerSize = this.divider.getIntrinsicHeight();
    }

    @Override
    public final void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Stays -1 for layout managers other than the two grid types.
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        int total = parent.getAdapter().getItemCount();
        //判断是否为最后一行
        boolean isLastRaw = false;
        layoutManager = parent.getLayoutManager();
        // For a StaggeredGridLayoutManager whose orientation is not 1, the row test and the column
        // test below are swapped.
        if (layoutManager instanceof GridLayoutManager) {
            // The last row is the set of positions past the last full row. With 10 items and 3
            // spans, 10 - 10 % 3 = 9, so only position 9 gets no bottom offset.
            isLastRaw = itemPosition >= total - total % spanCount;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // vertical orientation
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == 1)
                isLastRaw = itemPosition >= total - total % spanCount;
            else
                isLastRaw = (itemPosition + 1) % spanCount == 0;
        }
        int bottom = isLastRaw ? 0 : dividerSize;
        //判断是否为最后一列
        boolean isLastColumn = false;
        layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Every span-th item ends a row, so with 3 spans positions 2, 5 and 8 get no right
            // offset.
            isLastColumn = (itemPosition + 1) % spanCount == 0;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // vertical orientation
            if (((StaggeredGridLayoutManager) layoutManager).getOrientation() == 1)
                isLastColumn = (itemPosition + 1) % spanCount == 0;
            else isLastColumn = itemPosition >= total - total % spanCount;
        }
        int right = isLastColumn ? 0 : dividerSize;
        // The left and top offsets are always 0, so each gap sits after its item.
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView's default implementation forwards to the position-based overload above,
        // using the view's layout position.
        super.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * This older two-argument onDraw is called by RecyclerView's default three-argument onDraw, so
     * the dividers are drawn before the children.
     */
    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // The index i counts attached children, not adapter positions, so the top divider goes on
        // the first spanCount children currently attached.
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) childView.getLayoutParams();
            final int left = childView.getLeft() - params.leftMargin;
            // Widening by the drawable's intrinsic width lets the bottom divider also cover the
            // gap left by the right offset.
            final int right = childView.getRight() + params.rightMargin + divider.getIntrinsicWidth();
            final int bottom = childView.getBottom() + params.bottomMargin;
            final int l = left;
            final int r = right;
            final int t = childView.getTop();
            final int b = t + dividerSize;
            //画底部一条分隔线
            divider.setBounds(l, bottom, r, bottom + divider.getIntrinsicHeight());
            // The bottom divider starts at the child's bottom edge plus its margin and extends
            // down by the drawable's intrinsic height.
            divider.draw(canvas);

            // 画头部一条分隔线
            if (i < spanCount) {
                // The top divider is drawn from the child's top down by dividerSize, inside the
                // child's own bounds.
                divider.setBounds(l, t, r, b);
                divider.draw(canvas);
            }
        }
        childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView
                    .getLayoutParams();
            // The second pass draws a vertical divider just right of each child, over the child's
            // full height including its vertical margins.
            final int top = childView.getTop() - layoutParams.topMargin;
            final int bottom = childView.getBottom() + layoutParams.bottomMargin;
            final int left = childView.getRight() + layoutParams.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
