package com.galtavik.happy.support.mvvm.bindingadapter;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The layout managers the binding classes give RecyclerViewBindingAdapter.setAdapter.
 */
public final class RecyclerViewHelper {
    private RecyclerViewHelper() {
    }

    public static LinearLayoutManager linearLayoutManager(Context context, int orientation) {
        return new LinearLayoutManager(context, orientation, false);
    }

    public static GridLayoutManager gridLayoutManager(Context context, int spanCount, int orientation) {
        return new GridLayoutManager(context, spanCount, orientation, false);
    }
}
