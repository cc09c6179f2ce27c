/*
 * Grid item delegate for the discovery list that claims every view type and builds one
 * AnchorViewHolder per row, each bound to the owning MiDiscoveryFragment.
 */
package com.galtavik.happy.module.discovery;

import android.view.ViewGroup;

import app.discovery.holder.AnchorViewHolder;
import app.recycler.BaseViewHolder;
import app.recycler.ItemDelegate;

public final class AnchorItemFactory implements ItemDelegate {

    public final MiDiscoveryFragment fragment;

    public AnchorItemFactory(MiDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean matchesViewType(int viewType) {
        return true;
    }

    @Override
    public final BaseViewHolder createHolder(ViewGroup parent) {
        return new AnchorViewHolder(parent, fragment);
    }
}
