/*
 * Full-width header row of the star list. On init it adjusts the divider for the status bar,
 * starts the top and bottom shimmer animations and posts a follow-up task to the root view; bind
 * ignores its item because the header carries no data.
 */
package com.galtavik.happy.module.discovery;

import app.databinding.ShimmerBinding;
import app.recycler.DataBindingDelegate;

import androidx.appcompat.widget.z0_2;
import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.UIHelper;

public final class AnchorListStarHeaderHolder extends DataBindingDelegate<Object, ShimmerBinding> {
    public AnchorListStarHeaderHolder(RecyclerView parent) {
        super(parent, R.layout.header_anchor_list_star);
    }

    @Override
    public final void init() {
        UIHelper.fixStatusBar(binding.divider);
        binding.shimmerTop.startShimmerAnimation();
        binding.shimmerBottom.startShimmerAnimation();
        binding.getRoot().post(new z0_2(this, 10));
    }

    @Override
    public final void bind(Object item) {
    }

}
