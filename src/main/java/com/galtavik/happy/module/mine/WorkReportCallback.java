/*
 * Loads the work report list into two linked views: a gallery strip of report cards and a
 * ViewPager of daily report pages. On the first load both adapters are created, and the newest
 * report, the last in the list, is selected in both. Later loads only replace the data. The
 * pager's page listener then keeps the gallery selection in step with the page shown.
 */
package com.galtavik.happy.module.mine;

import androidx.recyclerview.widget.RecyclerView;

import co.weldania.core.types.WorkReport;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.utility.UIHelper;

import java.util.ArrayList;
import java.util.List;

import selection.SelectionMode;

public final class WorkReportCallback implements ApiCallback {
    public final MiWorkReportActivity activity;    // 外部类主体activity引用，方便持有

    public WorkReportCallback(MiWorkReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        List<WorkReport> reports = (List<WorkReport>) result;
        activity.dismissLoading();
        // An empty list shows the empty state and leaves any existing adapters untouched.
        if (reports.isEmpty()) {
            activity.binding.emptyView.showEmptyData();
        } else {
            // 日报
            ArrayList<WorkReport> daily = new ArrayList<>();
            // The reports are copied into a new list, and its last index becomes contentIdx, the
            // current report; for example, 7 reports give 6.
            daily.addAll(reports);
            // 最当前的日报数据位置
            final int contentIdx = daily.size() - 1;

            // 悬浮看板
            if (activity.binding.recyclerView.getAdapter() == null) {
                // This branch runs only while the gallery has no adapter, so the layout manager
                // setup happens once.
                SmoothGalleryLayoutManager layoutManager = new SmoothGalleryLayoutManager();
                // The layout manager is stored in the field named reportAdapter, and the adapter
                // goes into pageState.
                activity.reportAdapter = layoutManager;
                RecyclerView recyclerView = activity.binding.recyclerView;
                if (recyclerView == null) {
                    throw new IllegalArgumentException("The attach RecycleView must not null!!");
                }
                layoutManager.o = recyclerView;
                // Math.max guards against a negative index, though a non-empty list always gives
                // at least 0.
                layoutManager.b = Math.max(0, contentIdx);
                recyclerView.setLayoutManager(layoutManager);
                layoutManager.i.a(recyclerView);
                recyclerView.addOnScrollListener(layoutManager.j);
                activity.reportAdapter.n = new ItemSelectedListener();
                // Single selection, with the newest report selected before the adapter is
                // attached.
                activity.pageState = new WorkReportAdapter(daily, SelectionMode.Single);
                activity.pageState.register(WorkReport.class, activity.new WorkReportIndexBinder());
                activity.pageState.selectionManager.select(contentIdx);
                activity.binding.recyclerView.setAdapter(activity.pageState);
            } else {
                // Later loads only swap the data; the layout manager, binder and listeners are not
                // set up again.
                activity.pageState.setData(daily);
            }

            // 日报内容页
            if (activity.binding.viewPager.getAdapter() == null) {
                activity.pagerAdapter = new MiWorkReportActivity.WorkReportPagerAdapter(activity.getSupportFragmentManager(), daily);
                UIHelper.setViewPagerScrollSmooth(activity.binding.viewPager, 448);
                // The order is adapter, then current item, then listener. Because of this order,
                // the initial jump to contentIdx does not reach WorkReportPageListener.
                activity.binding.viewPager.setAdapter(activity.pagerAdapter);
                // 设置当前日报
                activity.binding.viewPager.setCurrentItem(contentIdx);
                // 页面切换后的数据处理
                activity.binding.viewPager.setOnPageChangeListener(new WorkReportPageListener(activity));
            } else {
                MiWorkReportActivity.WorkReportPagerAdapter pagerAdapter = activity.pagerAdapter;
                ArrayList<WorkReport> pagerReports = pagerAdapter.reports;
                // The adapter's own list is cleared and refilled in place, then
                // notifyDataSetChanged redraws the pages.
                pagerReports.clear();
                pagerReports.addAll(daily);
                pagerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onFail(String error) {
        // Failure shows the empty state even if reports were shown before.
        activity.dismissLoading();
        activity.binding.emptyView.showEmptyData();
    }
}
