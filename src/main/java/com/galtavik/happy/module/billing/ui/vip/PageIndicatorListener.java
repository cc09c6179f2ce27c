/*
 * Keeps the dialog's page indicator in step with its view pager, wrapping the selected page onto
 * the indicator's dots.
 */
package com.galtavik.happy.module.billing.ui.vip;

import androidx.viewpager.widget.ViewPager;

public final class PageIndicatorListener extends ViewPager.SimpleOnPageChangeListener {
    public final VipDialogFragment fragment;

    public PageIndicatorListener(VipDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        // With 3 pager items, selecting page 7 marks dot 7 % 3 = 1.
        fragment.binding.indicator.setCurrentPosition(position % fragment.pagerAdapter.items.size());
    }
}
