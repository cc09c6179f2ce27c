/*
 * View holder that wraps a OneLoadingLayout for the list's loading row.
 */
package com.galtavik.happy.module.discovery;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.recycler.BaseViewHolder;

import com.galtavik.happy.ui.widgets.onerecycler.OneLoadingLayout;

public final class LoadingViewHolder extends BaseViewHolder {
    public LoadingViewHolder(OneLoadingLayout root) {
        super(root);
    }

    @Override
    public final void bindItem(int position, Object item) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(layoutParams);
    }
}
