/*
 * Keeps the report gallery in step with the pager. Each page selection selects the same index,
 * redraws the gallery adapter and smooth-scrolls the strip there.
 */
package com.galtavik.happy.module.mine;

import androidx.viewpager.widget.ViewPager;

public final class WorkReportPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final MiWorkReportActivity activity;    // 外部类主体activity引用，方便持有

    public WorkReportPageListener(MiWorkReportActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        activity.pageState.selectionManager.select(position);
        activity.pageState.notifyDataSetChanged();
        // The scroll goes through SmoothGalleryLayoutManager's slower scroller.
        activity.binding.recyclerView.smoothScrollToPosition(position);
    }
}
