/*
 * Top-level ranking screen with two tabs, charm and rich, each one a RankSwitchFragment given
 * "rank_page" 0 or 1. initViews builds both children, wires the outer pager to the tab layout and
 * a page-change listener, and only then sets the initialized flag. selectPage ignores calls until
 * that flag is set; after that it moves the outer pager and then the chosen child's own pager.
 * refreshList forwards to the child on screen, which in turn reloads its visible daily or weekly
 * list.
 */
package com.galtavik.happy.module.rank;

import app.databinding.TabPagerBinding4;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;

import base.BaseBindingFragment;

public class RankTabsFragment extends BaseBindingFragment<TabPagerBinding4> {

    /**
     * Callback that receives an outer tab index.
     */
    public interface RankSelectListener {
        void onRankCurrentSelectIndex(int idx);
    }

    public ArrayList pageFragments;
    /**
     * The two children are held as fields so selectPage and refreshList can reach them directly
     * rather than through the adapter.
     */
    public RankSwitchFragment charmingFragment;
    public RankSwitchFragment richFragment;

    public RankSelectListener selectListener;

    /**
     * Set only after the pager and tabs are wired; selectPage does nothing before then.
     */
    public boolean initialized = false;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_rank;
    }

    @Override
    public final void initViews() {
        UIHelper.fixStatusBar(binding.tabLayout);
        pageFragments = new ArrayList<>();

        charmingFragment = new RankSwitchFragment();
        Bundle charmingArgs = new Bundle();
        charmingArgs.putInt("rank_page", 0);
        charmingFragment.setArguments(charmingArgs);

        richFragment = new RankSwitchFragment();
        Bundle richArgs = new Bundle();
        richArgs.putInt("rank_page", 1);
        richFragment.setArguments(richArgs);

        // This order fixes the tab positions, 0 charm and 1 rich, and getPageTitle, selectPage and
        // refreshList all rely on it.
        pageFragments.add(charmingFragment);
        pageFragments.add(richFragment);
        binding.viewPager.setAdapter(new RankPagerAdapter(getChildFragmentManager()));
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setCurrentItem(0,false);
        // setupWithViewPager builds the tabs from the adapter's count and titles, so it has to
        // follow setAdapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new RankPageChangeListener(this));


        initialized = true;
        // Indicator width is 20dp converted to pixels.
        int indicatorWidth = DeviceUtils.dpToPx(20);
        UIHelper.setTabIndicatorWidth(binding.tabLayout, indicatorWidth);

    }

    /**
     * tab picks the board and subtab picks its page, 0 for daily and 1 for weekly; for example
     * selectPage(1, 1) shows the weekly rich list. Any other tab moves the outer pager to that
     * index and resets the charm child to its daily page.
     */
    public final void selectPage(int tab, int subtab) {
        if (initialized) {
            binding.viewPager.setCurrentItem(tab, false);
            // Moves the child's own pager directly; failures are only logged.
            switch (tab) {
                case 0:
                    try {
                        charmingFragment.binding.viewPager.setCurrentItem(subtab, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    try {
                        richFragment.binding.viewPager.setCurrentItem(subtab, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    try {
                        charmingFragment.binding.viewPager.setCurrentItem(0, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    @Override
    public final void refreshList() {
        if (binding == null || binding.viewPager == null) {
            return;
        }

        // Only indices 0 and 1 have children; any other index refreshes nothing.
        switch (binding.viewPager.getCurrentItem()) {
            case 0:
                if (charmingFragment != null) {
                    charmingFragment.refreshList();
                }
                break;
            case 1:
                if (richFragment != null) {
                    richFragment.refreshList();
                }
                break;
        }
    }

    /**
     * Adapter that reads the outer fragment's pageFragments list; titles are fixed strings chosen
     * by position, with an empty title beyond index 1.
     */
    public final class RankPagerAdapter extends FragmentPagerAdapter {

        public RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.rank_charming);
                case 1:
                    return getString(R.string.rank_rich);
                default:
                    return "";
            }
        }

        @Override
        public final int getCount() {
            return pageFragments == null ? 0 : pageFragments.size();
        }

        @Override
        public final Fragment getItem(int position) {
            return (Fragment) pageFragments.get(position);
        }
    }
}
