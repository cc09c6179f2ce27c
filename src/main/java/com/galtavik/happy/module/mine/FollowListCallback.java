/*
 * Handles one page of the follow list. It shows or appends the page entries and stores the paging
 * cursor. It then runs a background chain on the page through the request, online-status and
 * action mappers, handing results to the activity's consumers. The activity's hasMore flag is
 * cleared while that chain runs and set back to true only when it completes.
 */
package com.galtavik.happy.module.mine;

import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiRequest;
import com.galtavik.happy.module.api.ApiResponseFunction;

import java.util.List;

import app.persistence.DispatchCallback;
import homeevents.ActionMapper;
import app.model.FollowPage;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;
import app.status.OnlineStatusOrFollowMapper;
import app.scheduling.ReleaseTask;

public final class FollowListCallback implements ApiCallback {
    public final BaseFollowActivity activity;  // 外部类主体activity引用，方便持有

    public FollowListCallback(BaseFollowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
        FollowPage page = (FollowPage) data;
        int type = BaseFollowActivity.DEFAULT_TYPE;
        activity.binding.recyclerView.setLoadMoreEnabled(page.hasMore);
        // A pageOffset of -1 marks the first load, so the list is replaced; any other value
        // appends.
        if (activity.pageOffset == -1) {
            activity.binding.recyclerView.setData((List) page.entries);
        } else {
            activity.binding.recyclerView.addData((List) page.entries);
        }
        activity.pageOffset = page.last;
        // hasMore stays false until the completion action below runs; an error in the chain leaves
        // it false.
        activity.hasMore = false;

        Observable just = Observable.just(page);
        ApiRequest request = new ApiRequest(activity, 4);
        Observable observable = new ObservableMap<>(just, request) //
                .flatMap(new OnlineStatusOrFollowMapper(activity, 1)) //
                .flatMap(new ActionMapper(activity, 1)) //
                .flatMap(new ApiResponseFunction(4));
        Scheduler io = Schedulers.io();
        // Subscribing and observing both use the io scheduler, so ReleaseTask and DispatchCallback
        // run off the main thread.
        Disposable d = observable.subscribeOn(io) //
                .observeOn(io) //
                .subscribe(new ReleaseTask(activity, 18), //
                        new DispatchCallback(activity, 12), //
                        () -> activity.hasMore = true);
        // The subscription goes into the activity's disposables collection, tying it to that
        // container.
        activity.disposables.add(d);
    }

    @Override
    public final void onFail(String error) {
        int type = BaseFollowActivity.DEFAULT_TYPE;
        // On failure, load-more is turned off and null is passed as the data: it replaces the list
        // on the first load and is appended otherwise. pageOffset is left unchanged.
        activity.binding.recyclerView.setLoadMoreEnabled(false);
        if (activity.pageOffset == -1) {
            activity.binding.recyclerView.setData(null);
        } else {
            activity.binding.recyclerView.addData(null);
        }
    }
}
