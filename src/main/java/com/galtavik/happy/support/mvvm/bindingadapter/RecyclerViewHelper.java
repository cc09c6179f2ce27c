/*
 * Factories for the layout managers and decorations that binding layouts pass to setAdapter. Each
 * call returns a new instance. setAdapter compares layout managers by identity, so each new
 * manager takes the place of the old one.
 */
package com.galtavik.happy.support.mvvm.bindingadapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.core.content.ContextCompat;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.DividerDecoration;
import com.galtavik.happy.ui.widgets.GridSpacingDecoration;

/**
 * The layout managers and decorations the binding classes give RecyclerViewBindingAdapter.setAdapter.
 */
public final class RecyclerViewHelper {
    private RecyclerViewHelper() {
    }

    public static LinearLayoutManager linearLayoutManager(Context context, int orientation) {
        // false means reverseLayout is off, so items run from the start edge.
        return new LinearLayoutManager(context, orientation, false);
    }

    public static GridLayoutManager gridLayoutManager(Context context, int spanCount, int orientation) {
        // Also not reversed; spanCount is the number of cells across for a vertical grid, or down
        // for a horizontal one.
        return new GridLayoutManager(context, spanCount, orientation, false);
    }

    /** Equal spacing between a grid's cells, and at its edges when includeEdge is set. */
    public static GridSpacingDecoration gridSpaceDecoration(int spanCount, int spacing, int edgeSpacing,
            boolean includeEdge) {
        // The arguments are passed through unchanged, in the same order.
        return new GridSpacingDecoration(spanCount, spacing, edgeSpacing, includeEdge);
    }

    /** A list's row divider, indented by paddingStart; skipFirst and drawLast as DividerDecoration takes them. */
    public static DividerDecoration listItemDividerDecoration(Context context, boolean skipFirst, boolean drawLast,
            int paddingStart) {
        DividerDecoration decoration = new DividerDecoration(
                ContextCompat.getDrawable(context, R.drawable.list_item_divider), skipFirst, drawLast);
        // Set on the field after construction, since the constructor does not take it.
        decoration.paddingStart = paddingStart;
        return decoration;
    }
}
