/*
 * Shows one ranking board as two pages, daily and weekly. The "rank_page" argument picks the
 * board: 0 builds two MiCharmingRankFragment pages and 1 builds two MiRichRankFragment pages, with
 * rank_type 2 first and then 3. Two text tabs and the pager are kept in step in both directions.
 * selectTab styles the tabs and moves the pager. A page change calls selectTab and then
 * refreshList, which forwards the reload to the child page on screen. refreshList returns early
 * until the binding, the pager and the page list exist, so callers can invoke it at any time.
 */
package com.galtavik.happy.module.rank;

import app.databinding.PagerBinding;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galtavik.happy.R;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import base.BaseBindingFragment;

public class RankSwitchFragment extends BaseBindingFragment<PagerBinding>  implements View.OnClickListener {

    /**
     * Index of the daily page; selectTab shows it for rank type 2.
     */
    public final static int DEFAULT_PAGE = 0;
    /**
     * Bundle.getInt yields 0 when the key is absent, so a bundle without "rank_page" gets the
     * charm board; values other than 0 and 1 leave the page list empty.
     */
    public int rankPage;
    /**
     * Child pages in the fixed order daily (rank_type 2) then weekly (rank_type 3). The adapter
     * and refreshList share this list, so its order must match the titles and selectTab's page
     * indexes.
     */
    public ArrayList pageFragments;

    /**
     * Adapter over a fixed fragment list and a parallel title list; getPageTitle reads titles at
     * the same position, so titles needs at least as many entries as fragments.
     */
    public final class FragmentListAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments;
        public final List<String> titles;

        public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public final int getItemPosition(Object object) {
            // POSITION_NONE makes the pager re-request every page on notifyDataSetChanged instead
            // of keeping the old positions.
            return POSITION_NONE;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public final int getCount() {
            // A null list counts as zero pages, but getItem has no such guard.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_rank_switch;
    }

    @Override
    public final void initViews() {

        // Pushes the pager container below the status bar and a 48dp toolbar; if dpToPx(48) gives
        // 144px and the status bar is 72px, the top margin is 216px.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)binding.container.getLayoutParams();
        int statusBarHeight = UIHelper.getInsetStatusBarHeight(getContext());

        int toolbarHeight = DeviceUtils.dpToPx(48);
        params.topMargin = toolbarHeight + statusBarHeight;
        binding.container.setLayoutParams(params);

        rankPage = getArguments().getInt("rank_page");
        pageFragments = new ArrayList();
        // Both boards build the same pair in the same order, so index 0 is daily and index 1 is
        // weekly whichever list type is used.
        if(rankPage == 0){
            Fragment fragment = new MiCharmingRankFragment();
            Bundle args = new Bundle();
            args.putInt("rank_type", 2);
            fragment.setArguments(args);
            pageFragments.add(fragment);

            Fragment fragment2 = new MiCharmingRankFragment();
            Bundle args2 = new Bundle();
            args2.putInt("rank_type", 3);
            fragment2.setArguments(args2);
            pageFragments.add(fragment2);
        }else if (rankPage == 1){
            Fragment   fragment = new MiRichRankFragment();
            Bundle args = new Bundle();
            args.putInt("rank_type", 2);
            fragment.setArguments(args);
            pageFragments.add(fragment);

            Fragment fragment2 = new MiRichRankFragment();
            Bundle args2 = new Bundle();
            args2.putInt("rank_type", 3);
            fragment2.setArguments(args2);
            pageFragments.add(fragment2);
        }

        // Titles in page order, daily then weekly; they are set even when pageFragments is empty.
        List<String> titles = Arrays.asList(getContext().getString(R.string.daily), getContext().getString(R.string.weekly));
        binding.viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), pageFragments, titles));
        // A limit of 2 keeps both pages alive offscreen, so switching between them does not
        // rebuild either list.
        binding.viewPager.setOffscreenPageLimit(2);


        // Keeps the tabs in line with swipes: position 0 highlights the daily tab (type 2), any
        // other position the weekly tab, and the page now shown is then reloaded.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public final void onPageSelected(int position) {
                binding.viewPager.setCurrentItem(position, false);
                if (position == 0) {
                    selectTab(2,false);
                } else {
                    selectTab(3,false);
                }

                refreshList();
            }
        });

        binding.leftText.setOnClickListener(this);
        binding.rightText.setOnClickListener(this);
        // Starts with the daily tab selected to match the pager's first page; only the selection
        // state is set here, not the bold typeface.
        binding.leftText.setSelected(true);
    }

    @Override
    public final void refreshList() {
        // Each guard ends the refresh quietly: before the view is bound, before the page list
        // exists, or when the current index has no page, for example index 0 on an unknown board.
        if (binding == null || binding.viewPager == null ) {
            return;
        }
        if(pageFragments == null){
            return;
        }
        if(binding.viewPager.getCurrentItem() >= pageFragments.size()){
            return;
        }
        Fragment fragment = (Fragment) pageFragments.get(binding.viewPager.getCurrentItem());
        if(fragment == null) {
            return;
        }
        // Only the two known list types are refreshed; any other fragment is skipped.
        if(fragment instanceof MiCharmingRankFragment){
            ((MiCharmingRankFragment)fragment).refreshList();
        }else if(fragment instanceof MiRichRankFragment){
            ((MiRichRankFragment)fragment).refreshList();
        }
    }

    /**
     * Type 2 selects and bolds the left tab and shows page 0; type 3 does the same for the right
     * tab and page 1; other values change nothing. When the page really changes, the pager's
     * listener calls this again with the same type and then reloads the list.
     */
    public final void selectTab(int type ,boolean smoothScroll){
        if(type == 2){
            binding.leftText.setSelected(true);
            binding.rightText.setSelected(false);
            binding.leftText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.rightText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.viewPager.setCurrentItem(DEFAULT_PAGE,smoothScroll);
        }else if(type == 3){
            binding.leftText.setSelected(false);
            binding.rightText.setSelected(true);
            binding.leftText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.rightText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.viewPager.setCurrentItem(1,smoothScroll);
        }
    }


    @Override
    public void onClick(View v) {
        // Tab clicks move with smooth scrolling, while swipes call selectTab without it.
        switch (v.getId()) {
            case R.id.tv_daily:
                selectTab(2, true);
                break;
            case R.id.tv_weekly:
                selectTab(3, true);
                break;
        }
    }
}
