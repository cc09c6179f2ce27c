/*
 * Reacts to rank tab changes for RankTabsFragment. Page 0 reports the charm tab and page 1 the
 * top-giver tab to the owner's selectListener, each with its own analytics event, and then the
 * owner is asked to refresh.
 */
package com.galtavik.happy.module.rank;

import androidx.viewpager.widget.ViewPager;

import app.analytics.AnalyticsEvents;

public final class RankPageChangeListener implements ViewPager.OnPageChangeListener {
    public final RankTabsFragment owner;

    public RankPageChangeListener(RankTabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // Without a selectListener the change is ignored entirely, including the refresh; other
        // positions skip the report but still refresh.
        if (owner.selectListener == null) return;
        if (position == 1) {
            owner.selectListener.onRankCurrentSelectIndex(1);
            AnalyticsEvents.sendEvent("event_ranking_topgiver_show", AnalyticsEvents.newCommonParams());
        } else if (position == 0) {
            owner.selectListener.onRankCurrentSelectIndex(0);
            AnalyticsEvents.sendEvent("event_ranking_charming_show", AnalyticsEvents.newCommonParams());
        }
        owner.refreshList();
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

}
