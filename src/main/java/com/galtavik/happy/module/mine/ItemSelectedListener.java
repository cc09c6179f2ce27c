/*
 * Keeps the work-report pager in step with the gallery strip: when the strip settles on an item,
 * the listener smoothly pages the hosting activity's viewPager to the same position.
 */
package com.galtavik.happy.module.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

/**
 * The work reports' index strip: the index that comes to rest in its centre turns the report pages
 * to the same report.
 */
public final class ItemSelectedListener implements GalleryLayoutManager.OnItemSelectedListener {

    @Override
    public void onItemSelected(RecyclerView recyclerView, View item, int position) {
        // Requires the RecyclerView's context to be the MiWorkReportActivity itself, and strip
        // positions to match page positions one to one.
        MiWorkReportActivity activity = (MiWorkReportActivity) recyclerView.getContext();
        // Skipping when the pager is already on that page avoids a redundant animated page change.
        if (activity.binding.viewPager.getCurrentItem() != position) {
            activity.binding.viewPager.setCurrentItem(position, true);
        }
    }
}
