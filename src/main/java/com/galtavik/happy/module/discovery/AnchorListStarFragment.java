/*
 * Two-column star anchor list that pages through requestAnchorListStar 20 anchors at a time and
 * shows a full-width header above the anchor cards. Pull-to-refresh resets pageKey and
 * nextPageIndex before it loads, load-more reuses them, and each accepted response stores the
 * server's paging cursor for the next call. A refresh puts a null header slot first. The first
 * page or a refresh replaces the list, while later pages are appended after a 500 ms delay through
 * AddDataRunnable. No network, an empty or rejected response, and a failed request end in
 * showStatus with codes 0, 1 and 2.
 */
package com.galtavik.happy.module.discovery;

import base.BaseBindingFragment;
import app.databinding.EmptyRecyclerBinding;
import app.discovery.holder.AnchorViewHolder;
import app.analytics.AnalyticsEvents;
import app.prefs.ConfigPreferences;
import app.recycler.BaseViewHolder;
import app.recycler.ItemDelegate;
import chat.user.ChatUserState;
import chat.user.MetaStringUser;
import chat.user.VCardMapper;
import app.model.AnchorStatus;
import ui.callback.RootProvider;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiCallback;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.StarDialogFragment;
import com.galtavik.happy.ui.widgets.onerecycler.OneLoadingLayout;
import com.galtavik.happy.utility.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class AnchorListStarFragment extends BaseBindingFragment<EmptyRecyclerBinding> implements RootProvider {

    /**
     * View types are split at this value: type 0 goes to the header delegate and larger types go
     * to anchor cards.
     */
    public static final int UNUSED_INDEX = 0;

    public String language;
    public String source;

    /**
     * True until the first showStatus call, so the first status shown never asks for an ad.
     */
    public boolean initialLoad = true;
    public volatile String pageKey = null;
    /**
     * Paging cursor: -1 after a response with no anchors, meaning no further page; load-more stays
     * enabled only while it differs from -1.
     */
    public volatile int nextPageIndex = UNUSED_INDEX;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_anchor_list_star;
    }

    @Override
    public final void initViews() {
        // Without arguments nothing is set up, so language and source stay null and the list gets
        // no listeners or delegates.
        if (getArguments() == null) {
            return;
        }
        language = getArguments().getString("language");
        source = getArguments().getString("source");

        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // An offline refresh shows status 0 without resetting the cursor.
                if (!DeviceUtils.isNetworkAvailable(MiApp.instance)) {
                    showStatus(0);
                } else {
                    // Clearing pageKey and setting index 0 restarts paging from the first page
                    // before the refresh load.
                    pageKey = null;
                    nextPageIndex = 0;
                    loadAnchors(true);
                }
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadAnchors(false);
            }
        }, new ItemDelegate() {
            @Override
            public boolean matchesViewType(int viewType) {
                return viewType == UNUSED_INDEX;
            }

            @Override
            public BaseViewHolder createHolder(ViewGroup parent) {
                RecyclerView parentView = binding.recyclerView.getRecyclerView();
                // The header holder is built against the inner RecyclerView rather than the parent
                // passed in, and only its wrapped holder is returned.
                AnchorListStarHeaderHolder headerHolder = new AnchorListStarHeaderHolder(parentView);
                return headerHolder.holder;
            }
        }, new ItemDelegate() {
            @Override
            public boolean matchesViewType(int viewType) {
                return viewType > UNUSED_INDEX;
            }

            @Override
            public BaseViewHolder createHolder(ViewGroup parent) {
                return new AnchorViewHolder(parent, AnchorListStarFragment.this);
            }
        });
        // Span count 2 works with StarSpanSizeLookup: position 0 spans both columns and every
        // other position takes one column.
        binding.recyclerView.setSpanCount(2);
        binding.recyclerView.setCustomSpanSizeLookup(new StarSpanSizeLookup());
        binding.recyclerView.setEmptyImage(0);
        binding.emptyView.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry tap from the empty view does nothing once the binding or list is gone.
                if (binding != null && binding.recyclerView != null) {
                    binding.recyclerView.onRefresh();
                }
            }
        });
    }

    /**
     * True only when the adapter exists and holds at least one row; a lone null header slot counts
     * as a row.
     */
    public final boolean hasItems() {
        List<Object> items = null;
        if (binding != null && binding.recyclerView.getAdapter() != null) {
            items = binding.recyclerView.getAdapter().items;
        }
        return items != null && !items.isEmpty();
    }

    public final void loadAnchors(final boolean refresh) {
        // Offline, load-more is disabled before status 0 is shown, so no request is made.
        if (!DeviceUtils.isNetworkAvailable(MiApp.instance)) {
            binding.recyclerView.setLoadMoreEnabled(false);
            showStatus(0);
            return;
        }
        // Requests 20 anchors for the saved language at the current pageKey and nextPageIndex.
        ApiHelper.requestAnchorListStar(bindToLifecycle(), language, pageKey, nextPageIndex, 20, new ApiCallback() {
            @Override
            public void onSuccess(Object data) {
                AnchorListStarResult data1 = (AnchorListStarResult) data;
                // A null result, a null response or status -1 skips to the else branch and shows
                // status 1.
                if (data1 != null && data1.response != null && data1.response.status != -1) {
                    pageKey = data1.response.pageKey;
                    VCProto.AnchorInfo[] info = data1.response.anchorInfo;
                    // Example: a page with anchors and nextPageIndex 2 stores 2; a page with zero
                    // anchors stores -1 and ends paging.
                    if (info != null && info.length > 0) {
                        nextPageIndex = data1.response.nextPageIndex;
                    } else {
                        nextPageIndex = -1;
                    }
                    binding.emptyView.setVisibility(View.GONE);
                    ArrayList<VCProto.AnchorInfo> result = data1.items;
                    if (result.isEmpty() && nextPageIndex != -1) {
                        // Empty page while more pages remain: fetch the next one
                        loadAnchors(refresh);
                        return;
                    } else if (result.isEmpty() && !hasItems()) {
                        showStatus(1);
                        return;
                    }
                    // Measured before the new rows are added: while the list is still empty, the
                    // page replaces it even on a load-more.
                    final boolean isFirstLoad = !hasItems();
                    final ArrayList<Object> list = new ArrayList<>();
                    // This null placeholder at position 0 becomes the header row, so only a
                    // refresh adds a header.
                    if (refresh) {
                        list.add(null);
                    }
                    for (VCProto.AnchorInfo item : result) {
                        // Server status 1 maps to idle, 2 to busy, and any other code to offline.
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
                        // grade and superstar travel in the state's sentCount and failCount
                        // fields.
                        state.sentCount = item.grade;
                        state.failCount = item.superstar;
                        list.add(state);
                    }
                    binding.recyclerView.setLoadMoreEnabled(nextPageIndex != -1);

                    // The first page or a refresh replaces the list; a later page is appended
                    // after 500 ms on the list view's queue.
                    if (isFirstLoad || refresh) {
                        binding.recyclerView.setData(list);
                    } else {
                        binding.recyclerView.postDelayed(new AddDataRunnable(AnchorListStarFragment.this, list), 500L);
                    }
                } else {
                    showStatus(1);
                }
            }

            @Override
            public void onFail(String errorMsg) {
                showStatus(2);
            }
        });
    }

    /**
     * Stops both the refresh and load-more indicators, then passes the status code and whether
     * rows remain to the empty view; status 1 always reports no data.
     */
    public final void showStatus(int state) {
        binding.recyclerView.stopRefreshing();
        binding.recyclerView.stopLoadingMore();
        boolean hasData = state != 1 && hasItems();
        // An ad is asked for only after the first status, and only while the fragment is resumed
        // and visible to the user.
        boolean shouldLoadAd = !initialLoad && isResumed() && getUserVisibleHint();
        binding.emptyView.showStatus(state, hasData, shouldLoadAd, false);
        initialLoad = false;
    }

    @Override
    public final String getSummary() {
        return source;
    }

    @Override
    public final String getRoot() {
        return "superstar";
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible it logs a show event and, while the star_dialog_show
        // preference reads false, opens StarDialogFragment with an empty bundle.
        if (isVisibleToUser) {
            AnalyticsEvents.sendEvent("event_superstar_page_show", AnalyticsEvents.newCommonParams());
            if (!ConfigPreferences.getInstance().readBoolean("star_dialog_show")) {
                StarDialogFragment dialog = new StarDialogFragment();
                Bundle bundle = new Bundle();
                dialog.setArguments(bundle);
                dialog.show(getFragmentManager(), "StarDialog");
            }
        }
    }

}
