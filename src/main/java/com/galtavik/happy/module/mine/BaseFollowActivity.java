/*
 * Shared base for the follower and following list screens. init sets the title and wires the
 * recycler. Both refresh and load-more request the list through ApiHelper.requestFollowList, with
 * the subclass's isFollowingList value, the current pageOffset and a page size of 20. Results go
 * to a FollowListCallback that receives this activity, so it can reach the public paging flags and
 * maps. Subclasses supply the list kind, request type, title and empty-list text.
 */
package com.galtavik.happy.module.mine;

import app.databinding.RecyclerToolbarBinding;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.recycler.BaseViewHolder;
import app.recycler.ItemDelegate;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.api.ApiHelper;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.onerecycler.OneLoadingLayout;
import com.galtavik.happy.utility.UIHelper;

import java.util.HashMap;

import io.reactivex.disposables.CompositeDisposable;
public abstract class BaseFollowActivity
        extends MiVideoChatActivity<RecyclerToolbarBinding> {

    public static final int INITIAL_PAGE = 0;
    public static final int DEFAULT_TYPE = 0;
    /**
     * Refresh sets this to INITIAL_PAGE - 1, that is -1. Nothing in this class advances it
     * afterwards.
     */
    public int pageOffset;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final HashMap<String, VCProto.AccountInfo> accountInfos = new HashMap<>();
    public final HashMap<String, VCProto.OnlineStatusInfo> onlineStatusInfos = new HashMap<>();
    public final HashMap<String, Integer> userIndexMap = new HashMap<>();
    public boolean hasMore = true;

    @Override
    public final void init() {
        String count = getIntent().getStringExtra("count");
        // The count extra is forwarded with an event name only when it is non-empty. Otherwise no
        // call is made.
        if (!TextUtils.isEmpty(count)) androidx.activity.result.c_2.k("count", count, "event_me_followers_page_show");
        binding.toolbar.setTbTitle(getTitleRes());
        binding.recyclerView.init(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Refresh resets paging to -1 and sets hasMore back to true before issuing a new
                // first request.
                pageOffset = INITIAL_PAGE - 1;
                hasMore = true;
                // clear disposes the tracked subscriptions but leaves the container usable for
                // later additions, unlike dispose.
                disposables.clear();
                ApiHelper.requestFollowList(bindUntilDestroy(), isFollowingList(), pageOffset, 20,
                        new FollowListCallback(BaseFollowActivity.this));
            }
        }, new OneLoadingLayout.OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                // Once hasMore is false, addData(null) is called instead of issuing another
                // request.
                if (hasMore) {
                    ApiHelper.requestFollowList(bindUntilDestroy(), isFollowingList(), pageOffset, 20,
                            new FollowListCallback(BaseFollowActivity.this));
                } else {
                    binding.recyclerView.addData(null);
                }
            }
        }, new ItemDelegate() {
            @Override
            public final boolean matchesViewType(int viewType) {
                // Every view type matches, so every row is built by the one holder below.
                return true;
            }

            @Override
            public final BaseViewHolder createHolder(ViewGroup parent) {
                // The holder comes from the wrapper's holder field. The wrapper is given the
                // subclass's request type string.
                return new follow.FollowItemHolder(parent,
                        getRequestType()).holder;
            }
        });
        binding.recyclerView.setEmptyText(getEmptyTipsRes());
    }

    @Override
    public final void onDestroy() {
        // Tracked subscriptions are disposed before the base class finishes destroying the
        // activity.
        UIHelper.dispose(disposables);
        super.onDestroy();
    }

    public abstract boolean isFollowingList();

    public abstract String getRequestType();

    public abstract int getTitleRes();

    public abstract int getEmptyTipsRes();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_list;
    }
}
