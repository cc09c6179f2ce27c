/*
 * Binding adapters that set one layout dimension of a view and then apply the params again so the
 * change takes effect.
 */
package com.galtavik.happy.support.mvvm.bindingadapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Binding adapters for a view's size, in pixels.
 */
public final class ViewBindingAdapter {
    private ViewBindingAdapter() {
    }

    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet in a parent has no params; new ones are made with the other dimension set
        // to WRAP_CONTENT.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        } else {
            params.height = height;
        }
        // Setting the params again, even the same object, requests a new layout; changing the
        // field alone would not.
        view.setLayoutParams(params);
    }

    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = width;
        }
        view.setLayoutParams(params);
    }
}
