/*
 * Draws a Drawable between the children of a RecyclerView laid out by a LinearLayoutManager,
 * vertical or horizontal. getItemOffsets reserves a gap the size of the divider before every item
 * after the first, and onDraw paints the divider into those gaps for the visible children, with an
 * optional extra divider after the last visible child. Both methods do nothing when the divider is
 * null, and both throw IllegalStateException for any other layout manager.
 */
package com.galtavik.happy.ui.widgets;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    public boolean skipFirst;
    /**
     * When true, onDraw adds one more divider just past the last visible child.
     */
    public boolean drawLast;
    /**
     * Extra inset added to the left edge of each divider; in a vertical list it shortens the line
     * from the left.
     */
    public int paddingStart;
    public final Drawable divider;

    public DividerDecoration(Drawable divider) {
        skipFirst = false;
        drawLast = false;
        paddingStart = 0;
        this.divider = divider;
    }

    /**
     * Setting the flags after delegating keeps paddingStart at the 0 chosen by the one-argument
     * constructor.
     */
    public DividerDecoration(Drawable divider, boolean skipFirst, boolean drawLast) {
        this(divider);
        this.skipFirst = skipFirst;
        this.drawLast = drawLast;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (divider == null) {
            return;
        }
        // Adapter position 0 gets no gap, so nothing is reserved before the first item.
        if (parent.getChildPosition(view) < 1) {
            return;
        }

        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (layoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                // Only the leading edge is widened: top in a vertical list, left in a horizontal
                // one, sized by the divider's intrinsic height or width.
                outRect.top = divider.getIntrinsicHeight();
            } else {
                outRect.left = divider.getIntrinsicWidth();
            }
        } else {
            throw new IllegalStateException(
                    "DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent) {
        if (divider == null) {
            return;
        }
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            int left, right, top, bottom, size;
            int orientation = layoutManager.getOrientation();

            int childCount = parent.getChildCount();
            // In a vertical list the divider spans the parent's width inside its padding, and only
            // top and bottom change per child. In a horizontal list it spans the height, and only
            // left and right change.
            if (orientation == LinearLayoutManager.VERTICAL) {
                size = divider.getIntrinsicHeight();
                left = parent.getPaddingLeft() + paddingStart;
                right = parent.getWidth() - parent.getPaddingRight();
                top = 0;
                bottom = 0;
            } else { //horizontal
                size = divider.getIntrinsicWidth();
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                left = 0;
                right = 0;
            }
            int start = skipFirst ? 0 : 1;
            for (int i = start; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (orientation == LinearLayoutManager.VERTICAL) {
                    // The divider sits in the gap reserved by getItemOffsets, just above the
                    // child's top margin. For example, child top 100, margin 4 and size 2 give
                    // bounds 94 to 96.
                    top = child.getTop() - params.topMargin - size;
                    bottom = top + size;
                } else { //horizontal
                    left = child.getLeft() - params.leftMargin - size + paddingStart;
                    right = left + size;
                }
                // The same Drawable is re-bounded and drawn once per child, so each draw reuses
                // one instance.
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            // The childCount check keeps getChildAt from being called with -1 on an empty list.
            if (drawLast && childCount > 0) {
                View child = parent.getChildAt(childCount - 1);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                if (orientation == LinearLayoutManager.VERTICAL) {
                    // This divider sits below the last child's bottom margin. For example, bottom
                    // 300, margin 4 and size 2 give bounds 304 to 306.
                    top = child.getBottom() + params.bottomMargin;
                    bottom = top + size;
                } else { //horizontal
                    left = child.getRight() + params.rightMargin;
                    right = left + size;
                }

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        } else {
            throw new IllegalStateException(
                    "DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }
}
