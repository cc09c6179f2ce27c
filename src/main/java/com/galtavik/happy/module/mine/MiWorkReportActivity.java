/*
 * Shows the user's income work reports. init shows loading and sends the report request through a
 * WorkReportCallback registered with the activity. The pager adapter makes one DailyReportFragment
 * page per report, and tapping an index-list item moves both the pager and the list to that
 * position, with each item's loading flag tied to the selection held in pageState.
 */
package com.galtavik.happy.module.mine;

import app.binding.BindingViewHolder;
import app.binding.PositionedBindingItem;
import app.databinding.ReportBinding;
import app.databinding.ViewPagerListBinding;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.weldania.core.types.WorkReport;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.support.mvvm.utility.TextHelper;
import app.analytics.AnalyticsEvents;

import java.util.ArrayList;

public class MiWorkReportActivity extends MiVideoChatActivity<ViewPagerListBinding> {

    public WorkReportPagerAdapter pagerAdapter;
    public static final int DEFAULT_TAB = 0;
    public WorkReportAdapter pageState;
    public SmoothGalleryLayoutManager reportAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_work_report;
    }

    @Override
    public final void init() {
        AnalyticsEvents.trackSimpleEvent("event_me_income_show");
        binding.emptyView.setEmptyText(getString(R.string.work_report_empty_tips));
        binding.emptyView.hideRetry();

        String jid = getIntent().getStringExtra("jid");
        // Loading is shown and the callback registered with the activity before the request is
        // sent; the request is bound to the activity's destroy.
        showLoading(true);
        WorkReportCallback callback = new WorkReportCallback(this);
        addCallback(callback);
        ApiHelper.requestWorkReport(bindUntilDestroy(), callback);
    }

    public static final class WorkReportPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {

        /**
         * The constructor copies the given reports into this list, so later changes to the
         * caller's list don't change the page count.
         */
        public final ArrayList<WorkReport> reports = new ArrayList<>();


        public WorkReportPagerAdapter(FragmentManager fm, ArrayList<WorkReport> info) {
            super(fm);
            reports.addAll(info);
        }

        @Override
        public final int getCount() {
            return reports.size();
        }

        @Override
        public final Fragment getItem(int position) {
            // Each call builds a new DailyReportFragment with its report under "workReport".
            final WorkReport item = reports.get(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("workReport", item);
            Fragment fragment = new DailyReportFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Page titles are formatted from each report by TextHelper.
            return TextHelper.formatWorkReportTitleTime(reports.get(position));
        }

        @Override
        public final void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            DailyReportFragment fragment = (DailyReportFragment) object;
        }
    }

    /**
     * Binds one report into the index list.
     */
    public final class WorkReportIndexBinder extends PositionedBindingItem<WorkReport, ReportBinding> {

        @Override
        public final int getLayoutRes() {
            return R.layout.work_report_index_item;
        }

        @Override
        public final void bindItem(BindingViewHolder<ReportBinding> b, WorkReport item) {
            // The position is read at bind time and captured by the click listener, so a tap jumps
            // to that bound position.
            final int position = b.getAdapterPosition();
            // An item counts as selected when pageState's selection manager holds its position,
            // and that sets the binding's loading flag.
            boolean expandable = pageState.selectionManager.selectedPositions.contains(position);
            b.binding.setLoading(expandable);
            super.bindItem(b, item);
            b.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pager animates to the page, and the list scrolls smoothly to bring the
                    // tapped item into view.
                    binding.viewPager.setCurrentItem(position, true);
                    binding.recyclerView.smoothScrollToPosition(position);
                }
            });
        }
    }
}
