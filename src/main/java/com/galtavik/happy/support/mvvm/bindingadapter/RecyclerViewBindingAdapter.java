/*
 * Applies list setup from a binding layout to a RecyclerView. Binding can run it again and again,
 * so it changes only what is not already in place.
 */
package com.galtavik.happy.support.mvvm.bindingadapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapter that lays out a RecyclerView: its layout manager and item decorations.
 */
public final class RecyclerViewBindingAdapter {
    private RecyclerViewBindingAdapter() {
    }

    /** Sets the layout manager and adds each decoration the list does not have yet. */
    public static void setAdapter(RecyclerView view, RecyclerView.LayoutManager layoutManager,
            RecyclerView.ItemDecoration... decorations) {
        // Compared by identity, so only a different instance is set.
        if (view.getLayoutManager() != layoutManager) {
            view.setLayoutManager(layoutManager);
        }
        for (RecyclerView.ItemDecoration decoration : decorations) {
            // Null entries are skipped, so a binding can leave a decoration out.
            if (decoration == null) {
                continue;
            }
            boolean present = false;
            for (int i = 0; i < view.getItemDecorationCount(); i++) {
                // Presence is judged by class alone, so a second decoration of a class already
                // attached is not added, even with other settings; for example a divider with new
                // padding is ignored while an older divider is attached.
                present |= view.getItemDecorationAt(i).getClass() == decoration.getClass();
            }
            if (!present) {
                view.addItemDecoration(decoration);
            }
        }
    }
}
