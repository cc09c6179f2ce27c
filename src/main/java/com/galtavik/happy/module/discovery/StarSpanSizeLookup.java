/*
 * Span lookup for a two-column grid: position 0 fills both spans and every other position takes
 * one.
 */
package com.galtavik.happy.module.discovery;

import androidx.recyclerview.widget.GridLayoutManager;

public final class StarSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    @Override
    public final int getSpanSize(int position) {
        return position == 0 ? 2 : 1;
    }
}
