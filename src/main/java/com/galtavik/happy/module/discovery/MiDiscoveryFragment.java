/*
 * Main discovery screen: a tab bar over a two-column grid of hot anchors, loaded 20 per page
 * through requestAnchorListHot. Tag changes arrive through onOnlineNumChanged, which records the
 * tag for the next request and pushes it into the OnlineNumObservable stream subscribed in
 * initViews. Only one request is held in requestDisposable, and a new load disposes the previous
 * one. The first page or a refresh replaces the grid, while later pages append. The list refreshes
 * on a local ACTION_REFRESH_DISCOVERY broadcast, and in onResume once 10 seconds have passed since
 * the last refresh time.
 */
package com.galtavik.happy.module.discovery;

import base.BaseBindingFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.databinding.FragmentNewAnchorListBinding;
import app.hometab.HomeTabManager;
import chat.text.TextStyleConfig;
import chat.user.ChatUserState;
import chat.user.MetaStringUser;
import chat.user.TypefaceBundle;
import chat.user.VCardMapper;
import app.model.AnchorStatus;
import ui.callback.RootProvider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import com.facebook.login.n_2;
import com.facebook.t_2;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.discovery.tab.HomeTabLayout;
import com.galtavik.happy.ui.widgets.BackPressHandler;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.UIHelper;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.internal.operators.observable.ObservableTimeInterval;
import io.reactivex.schedulers.Schedulers;
import app.chat.entry.ActionClickListener;
import app.persistence.DispatchCallback;
import app.scheduling.ReleaseTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MiDiscoveryFragment extends BaseBindingFragment<FragmentNewAnchorListBinding> implements BackPressHandler, HomeTabLayout.HomeTabInterface, RootProvider, OnlineNumObservable.OnlineNumSubscriberHolder {

    /**
     * Index of the first page; a load at this index always replaces the grid.
     */
    public static final int UNUSED_INDEX = 0;

    /**
     * Registered in initViews only when an activity is attached, and unregistered in
     * onDestroyView.
     */
    public BroadcastReceiver refreshReceiver;
    /**
     * Latest tag from onOnlineNumChanged, passed to each hot-list request; null until a tag
     * arrives.
     */
    public String onlineTag;
    public String pageName;
    public String rootName;

    /**
     * Set at construction, so a resume within 10 s of creation does not refresh.
     */
    public long lastRefreshTime = System.currentTimeMillis();
    /**
     * Handle of the latest hot-list request; disposed before each new load and in onDestroyView.
     */
    public Disposable requestDisposable;
    /**
     * onOnlineNumChanged forwards tags only while this subscription exists and is not disposed.
     */
    public LambdaObserver onlineNumSubscription;
    public volatile String pageKey = null;
    /**
     * -1 after a response with no anchors, which disables load-more.
     */
    public volatile int nextPageIndex = UNUSED_INDEX;
    /**
     * Set by OnlineNumObservable when the stream is subscribed; tags are pushed into it by
     * onOnlineNumChanged.
     */
    public Observer<? super TypefaceBundle> onlineNumSubscriber;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_new_anchor_list;
    }

    @Override
    public final void initViews() {
        UIHelper.fixStatusBar2(binding.statusBarView);
        int statusBarHeight = UIHelper.getStatusBarHeight(MiApp.instance);
        binding.tabLayout.setPadding(0, statusBarHeight, 0, 0);

        // The online-tag stream is bound to the view lifecycle and handled on the main thread.
        // (bindToLifecycle, read when the posted subscribe runs after onResume, ended it at onPause.)
        Observable observable = new OnlineNumObservable(this).compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        // The bound stream is hidden and timed in milliseconds on the computation scheduler, so
        // each tag is delivered with the interval since the previous one.
        ObservableHide source = new ObservableHide<>(observable);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        if (unit == null) {
            throw new NullPointerException("unit is null");
        }
        if (scheduler == null) {
            throw new NullPointerException("scheduler is null");
        }
        ObservableTimeInterval loadingObservable = new ObservableTimeInterval<>(source, unit, scheduler);
        // Subscribing on the main thread is required because OnlineNumObservable rejects any other
        // thread with an IllegalStateException. Events are also observed there, and completion
        // does nothing.
        onlineNumSubscription = (LambdaObserver) new ObservableHide<>(loadingObservable).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new n_2(this, 19), new t_2(19), Functions.EMPTY_ACTION);

        // Both names start as discover; rootName gains a tag suffix once onOnlineNumChanged runs.
        pageName = "discover";
        rootName = pageName;

        //顶部滑动Tab
        if (HomeTabManager.tabs == null) {
            // The tab config is loaded only while HomeTabManager.tabs is null, then reused.
            HomeTabManager.loadTabConfig();
        }
        binding.tabLayout.setHomeTabInterface(this);
        // The tabs are styled with at most 2 badges and 4 lines.
        TextStyleConfig textStyleConfig = new TextStyleConfig();
        textStyleConfig.maxBadges = 2;
        textStyleConfig.maxLines = 4;
        binding.tabLayout.initData(HomeTabManager.tabs, textStyleConfig);

        binding.recyclerView.setSpanCount(2);
        binding.recyclerView.setEmptyImage(0);
        binding.statusView.setListener(new ActionClickListener(this, 7));
        // LoadingViewFactory supplies the loading-row holders and AnchorItemFactory supplies the
        // anchor cards.
        binding.recyclerView.initWithFooter(new ReleaseTask(this, 11), new DispatchCallback(this, 9),
                        new LoadingViewFactory(), new AnchorItemFactory(this));

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galtavik.happy.ACTION_REFRESH_DISCOVERY");
        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The action is checked again before the list is refreshed.
                if (TextUtils.equals(intent.getAction(), "com.galtavik.happy.ACTION_REFRESH_DISCOVERY")) {
                    refreshList();
                }
            }
        };
        // With no attached activity the receiver is created but not registered.
        if (getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, intentFilter);
        }
    }

    @Override
    public final void refreshList() {
        // Does nothing once the binding or list is gone.
        if (binding != null && binding.recyclerView != null) {
            binding.recyclerView.onRefresh();
        }
    }

    public final boolean hasItems() {
        List<Object> items = null;
        if (binding != null && binding.recyclerView.getAdapter() != null) {
            items = binding.recyclerView.getAdapter().items;
        }
        return items != null && !items.isEmpty();
    }

    /**
     * Stores tag.fontPath both as the request tag and as the rootName suffix (fontPath x gives
     * discover_x), then emits the tag to the subscribed stream.
     */
    public final void onOnlineNumChanged(TypefaceBundle tag) {
        // Ignored once the view is gone, so neither the tag nor the root changes.
        if (binding == null) {
            return;
        }
        onlineTag = tag.fontPath;
        rootName = "discover_" + tag.fontPath;
        if (onlineNumSubscription != null && !onlineNumSubscription.isDisposed() && onlineNumSubscriber != null) {
            onlineNumSubscriber.onNext(tag);
        }
    }

    public final void loadAnchors(final boolean refresh) {
        if (!DeviceUtils.isNetworkAvailable(MiApp.instance)) {
            binding.recyclerView.setLoadMoreEnabled(false);
            showStatus(0);
            return;
        }

        // Only the newest request stays attached; the earlier handle is disposed before another
        // starts.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }

        // The cursor is copied so that the callback tests page 0 against the index actually
        // requested, even if nextPageIndex changes in the meantime.
        final int nextIndex = nextPageIndex;
        // True when the grid is empty or page 0 is requested; such a response replaces the grid.
        // Example: requesting index 0 while 40 rows are shown still replaces them.
        final boolean isFirstLoad = !hasItems() || nextIndex == 0;
        requestDisposable = ApiHelper.requestAnchorListHot(bindToLifecycle(), onlineTag, pageKey, nextIndex, 20, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                AnchorListHotResult data1 = (AnchorListHotResult) data;
                // A missing response or status -1 goes to the bad-response branch below.
                if (data1.response != null && data1.response.status != -1) {
                    pageKey = data1.response.pageKey;
                    VCProto.AnchorInfo[] info = data1.response.anchorInfo;
                    // Example: anchors with nextPageIndex 3 store 3; an empty anchor array stores
                    // -1.
                    if (info != null && info.length > 0) {
                        nextPageIndex = data1.response.nextPageIndex;
                    } else {
                        nextPageIndex = -1;
                    }
                    binding.statusView.setVisibility(View.GONE);
                    ArrayList<VCProto.AnchorInfo> result = data1.items;
                    // Empty pages are checked in order. Page 0 shows the empty state, and a page
                    // with more to come chains to the next page as a load-more. On an empty grid
                    // the empty state is shown; otherwise an empty last page falls through with an
                    // empty list.
                    if (result == null || result.isEmpty()) {
                        if (nextIndex == 0) {
                            showStatus(1);
                            return;
                        }
                        if (nextPageIndex != -1) {
                            loadAnchors(false);
                            return;
                        }
                        if (isFirstLoad) {
                            showStatus(1);
                            return;
                        }
                    }
                    // Anchors are mapped in server order into ChatUserState rows: status 1 becomes
                    // idle, 2 becomes busy, and anything else offline.
                    final ArrayList<Object> list = new ArrayList<>();
                    for (VCProto.AnchorInfo item : result) {
                        AnchorStatus anchorStatus = AnchorStatus.offline;
                        switch (item.status) {
                            case 1:
                                anchorStatus = AnchorStatus.idle;
                                break;
                            case 2:
                                anchorStatus = AnchorStatus.busy;
                                break;
                        }
                        MetaStringUser user = VCardMapper.fromVCard(item.vcard, item.jid);
                        ChatUserState state = new ChatUserState(anchorStatus, user, item.jid);
                        state.sentCount = item.grade;
                        state.failCount = item.superstar;
                        // Here videoChatPrice is also copied, into position.
                        state.position = item.videoChatPrice;
                        list.add(state);
                    }
                    binding.recyclerView.setLoadMoreEnabled(nextPageIndex != -1);
                    // The first page, an empty grid or a refresh replaces the grid; otherwise the
                    // page is appended and the refresh spinner is stopped explicitly.
                    if (isFirstLoad || refresh) {
                        binding.recyclerView.setData(list);
                    } else {
                        binding.recyclerView.addData(list);
                        binding.recyclerView.stopRefreshing();
                    }
                    binding.recyclerView.stopLoadingMore();

                    // An accepted response restarts the 10 s onResume timer.
                    lastRefreshTime = System.currentTimeMillis();
                } else {
                    // Bad response: page 0 shows the empty state. A later page keeps the existing
                    // rows and only stops the indicators, or shows the empty state if the grid is
                    // empty.
                    if (nextIndex == 0) {
                        showStatus(1);
                    } else {
                        if (hasItems()) {
                            binding.recyclerView.stopRefreshing();
                            binding.recyclerView.stopLoadingMore();
                        } else {
                            showStatus(1);
                        }
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // A failed request shows status 2, and showStatus keeps the rows if the grid has
                // any.
                showStatus(2);
            }
        });
    }

    /**
     * Codes: 0 offline, 1 empty or bad response, 2 failed request. Status 1 always counts as no
     * data, so it also clears the grid.
     */
    public final void showStatus(int state) {
        binding.recyclerView.stopRefreshing();
        binding.recyclerView.stopLoadingMore();
        boolean hasData = state != 1 && hasItems();
        // An ad is asked for only while the fragment is resumed and visible.
        boolean shouldLoadAd = isResumed() && getUserVisibleHint();
        binding.statusView.showStatus(state, hasData, shouldLoadAd, false);
        // Clears the list only when no rows are kept, so earlier pages stay on a failed load.
        if (!hasData) {
            binding.recyclerView.setData(new ArrayList<>());
        }
    }

    @Override
    public final String getSummary() {
        return pageName;
    }

    @Override
    public final String getRoot() {
        return rootName;
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final void onDestroyView() {
        // Unregistration errors are swallowed so that the base teardown and the disposals still
        // run.
        try {
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
            }
        } catch (Exception ignore) {
        }
        super.onDestroyView();
        // The request and the tag subscription are both disposed after the base teardown.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        if (onlineNumSubscription != null) {
            DisposableHelper.dispose(onlineNumSubscription);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Refreshes when at least 10,000 ms separate now from lastRefreshTime, in either
        // direction. Example: last 0 and now 12,000 refreshes and stores 12,000.
        long currentTimeMillis = System.currentTimeMillis();
        if (Math.abs(currentTimeMillis - lastRefreshTime) >= 10000L) {
            refreshList();
            lastRefreshTime = currentTimeMillis;
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
