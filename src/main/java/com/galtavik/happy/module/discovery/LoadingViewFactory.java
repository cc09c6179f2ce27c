/*
 * Item delegate for loading-footer rows: matchesViewType returns false for every type, and
 * createHolder wraps a new OneLoadingLayout from the parent's context in a LoadingViewHolder.
 */
package com.galtavik.happy.module.discovery;

import android.view.ViewGroup;

import app.recycler.BaseViewHolder;
import app.recycler.ItemDelegate;

import com.galtavik.happy.ui.widgets.onerecycler.OneLoadingLayout;

public final class LoadingViewFactory implements ItemDelegate {

    @Override
    public final boolean matchesViewType(int viewType) {
        return false;
    }

    @Override
    public final BaseViewHolder createHolder(ViewGroup parent) {
        OneLoadingLayout layout = new OneLoadingLayout(parent.getContext());
        return new LoadingViewHolder(layout);
    }
}
