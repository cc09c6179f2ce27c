/*
 * Combines a pull-to-refresh layout, a grid RecyclerView, an empty-state view and a load-more
 * indicator into one widget driven by caller callbacks. An init overload must run before setData,
 * addData, addHeader or any layout pass, because these use the adapter that init creates. A
 * refresh calls the refresh listener and is ended by setData or stopRefreshing. Reaching the last
 * item while scrolling is idle shows the indicator and calls the load-more listener, and addData
 * or stopLoadingMore ends that load. Neither one starts while the other is running.
 */
package com.galtavik.happy.ui.widgets.onerecycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.GridLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.recycler.BaseViewHolder;
import app.recycler.EmptyViewHolder;
import app.recycler.HeaderFooterAdapter;
import app.recycler.ItemDelegate;

public class OneRecyclerView<S extends BaseViewHolder<T>, T> extends FrameLayout {
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Created in code rather than found in the layout, and handed to the adapter only when a
     * load-more listener is given.
     */
    private OneLoadingLayout oneLoadingLayout;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private View emptyView;

    /**
     * True only when init received a refresh listener; it decides whether load-more switches the
     * pull gesture off and back on.
     */
    private boolean enableSwipeRefresh;
    /**
     * Gates the automatic load-more trigger; init sets it, and setLoadMoreEnabled can change it
     * later.
     */
    private boolean enableLoadMore;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private OneLoadingLayout.OnLoadMoreListener onLoadMoreListener;
    private GridLayoutManager.SpanSizeLookup customSpanSizeLookup;
    private HeaderFooterAdapter<S, T> adapter;

    public OneRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public OneRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_one_recycler, this);
        smartRefreshLayout = findViewById(R.id.srl_wrapper);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshlayout) {
                if (onRefreshListener != null)
                    onRefreshListener.onRefresh();
            }
        });
        oneLoadingLayout = new OneLoadingLayout(getContext());
        // Full width and wrapped height, so the indicator spans the list.
        oneLoadingLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView = findViewById(R.id.rv_wrapper);
        // Starts with a single column; setSpanCount changes this later.
        layoutManager = new GridLayoutManagerWrapper(context, 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize;
                // Reads the adapter's view type, so this lookup must not run before init has set
                // the adapter.
                int itemViewType = adapter.getItemViewType(position);
                // A non-negative type is an ordinary cell and a negative type fills the row. With
                // 3 spans and no custom lookup, an item takes 1 of 3 columns and a negative-type
                // row takes all 3.
                if (itemViewType >= 0) {
                    if (customSpanSizeLookup != null)
                        spanSize = customSpanSizeLookup.getSpanSize(position);
                    else
                        spanSize = 1;
                } else {
                    spanSize = layoutManager.getSpanCount();
                }
                return spanSize;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Updated on every scroll event, so the idle check sees the position where the scroll
            // ended.
            public int lastVisiblePosition;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Nothing is triggered while load-more is off, a load is already showing, or a
                // refresh is running.
                if (enableLoadMore && !oneLoadingLayout.isLoading() && !smartRefreshLayout.isRefreshing()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int itemCount = recyclerView.getAdapter().getItemCount();
                        // Fires only when the final adapter position is visible. With 20 items,
                        // position 19 must be the last one visible.
                        if (lastVisiblePosition == itemCount - 1) {
                            onLoadMore();
                        }
                    }
                }
            }
        });
        emptyView = findViewById(R.id.view_empty);
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries, but not while a refresh is already running. The
                // view is hidden first, and setData shows it again if the result is still empty.
                if (!smartRefreshLayout.isRefreshing()) {
                    emptyView.setVisibility(GONE);
                    onRefresh();
                }
            }
        });
    }

    /**
     * Turns refresh and load-more on or off according to which listeners are non-null, builds a
     * new adapter from the delegates, attaches it, and then requests a first refresh.
     */
    public void init(@Nullable final SwipeRefreshLayout.OnRefreshListener onRefreshListener,
                     @Nullable final OneLoadingLayout.OnLoadMoreListener onLoadMoreListener,
                     @NonNull final ItemDelegate<S>... delegates) {
        if (onRefreshListener != null) {
            enableSwipeRefresh = true;
            this.onRefreshListener = onRefreshListener;
        } else {
            enableSwipeRefresh = false;
            // Without a refresh listener the pull gesture is switched off.
            smartRefreshLayout.setEnabled(false);
        }
        ArrayList<ItemDelegate<S>> itemDelegateList = new ArrayList<>();
        itemDelegateList.addAll(Arrays.asList(delegates));
        if (onLoadMoreListener != null) {
            enableLoadMore = true;
            this.onLoadMoreListener = onLoadMoreListener;
            adapter = new HeaderFooterAdapter<>(oneLoadingLayout, itemDelegateList);
        } else {
            enableLoadMore = false;
            adapter = new HeaderFooterAdapter<>(null, itemDelegateList);
        }
        recyclerView.setAdapter(adapter);
        // Does nothing when no refresh listener has been set, so callers without one must supply
        // data through setData.
        onRefresh();
    }

    /**
     * Overload for a list with refresh but without load-more.
     */
    public void init(@Nullable final SwipeRefreshLayout.OnRefreshListener onRefreshListener,
                     @NonNull final ItemDelegate<S>... delegates) {
        init(onRefreshListener, null, delegates);
    }

    /**
     * Overload for a static list with neither refresh nor load-more.
     */
    public void init(@NonNull final ItemDelegate<S>... delegates) {
        init(null, null, delegates);
    }

    public void setSpanCount(int spanCount) {
        layoutManager.setSpanCount(spanCount);
    }

    /**
     * Consulted only for non-negative view types, and given the same adapter position that the
     * grid asks about.
     */
    public void setCustomSpanSizeLookup(GridLayoutManager.SpanSizeLookup customSpanSizeLookup) {
        this.customSpanSizeLookup = customSpanSizeLookup;
    }

    public void setEmptyText(int resId) {
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        if (textView != null)
            textView.setText(resId);
    }

    public void setEmptyImage(int resId) {
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        if (imageView != null)
            imageView.setImageResource(resId);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.enableLoadMore = enabled;
    }

    public void stopRefreshing() {
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Relies on autoRefresh to start the refresh layout, which then calls the listener registered
     * in the constructor. Skipped while a load-more is showing.
     */
    public void onRefresh() {
        if (onRefreshListener != null) {
            if (!oneLoadingLayout.isLoading())
                smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * Locks the pull gesture (when refresh is enabled), shows the indicator, then asks the caller
     * for more. The caller must finish with addData or stopLoadingMore, which undo both.
     */
    public void onLoadMore() {
        if (onLoadMoreListener != null) {
            if (enableSwipeRefresh) {
                smartRefreshLayout.setEnabled(false);
            }
            oneLoadingLayout.setLoading(true);
            onLoadMoreListener.onLoadMore();
        }
    }

    public void stopLoadingMore() {
        oneLoadingLayout.setLoading(false);
        if (enableSwipeRefresh) {
            smartRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Keeps the given list object as the adapter's items, so later addData calls append to it; it
     * must be mutable and non-null by then.
     */
    public void setData(List<Object> list) {
        adapter.items = list;
        adapter.notifyDataSetChanged();
        // Null and empty input both show the empty view. Otherwise the list jumps back to the top.
        if (list == null || list.isEmpty()) {
            emptyView.setVisibility(VISIBLE);
        } else {
            emptyView.setVisibility(GONE);
            recyclerView.scrollToPosition(0);
        }
        // Ends any running refresh, so callers need not also call stopRefreshing.
        smartRefreshLayout.finishRefresh();
    }

    /**
     * Reports only the inserted range, starting at the old size. With 10 existing items and 5 new
     * ones, that is start 10, count 5.
     */
    public void addData(List<Object> list) {
        if (list != null && !list.isEmpty()) {
            int size = adapter.items.size();
            adapter.items.addAll(list);
            adapter.notifyItemRangeInserted(size, list.size());
        }
        // The load-more state always ends here, even for an empty or null page.
        oneLoadingLayout.setLoading(false);
        if (enableSwipeRefresh) {
            smartRefreshLayout.setEnabled(true);
        }
    }

    public void notifyPosition(int position) {
        adapter.notifyItemChanged(position);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public HeaderFooterAdapter<S, T> getAdapter() {
        return adapter;
    }

    /**
     * The header gets full-width, wrap-height params, and the whole data set is re-notified after
     * it is added.
     */
    public void addHeader(View view) {
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.headers.add(new EmptyViewHolder(view));
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports the refresh layout's scrollability rather than this frame's own.
        return smartRefreshLayout.canScrollVertically(direction);
    }
}
