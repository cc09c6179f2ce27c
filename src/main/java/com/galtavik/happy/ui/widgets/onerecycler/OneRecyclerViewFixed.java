/*
 * Provides the same refresh, load-more and empty-state list widget, except that a footer delegate
 * is handed to the adapter instead of a fixed indicator view. The adapter reports footer creation
 * and updates through FooterListener. If the footer view is a OneLoadingLayout, it becomes the
 * loading indicator; until then, every loading check treats the state as not loading. The scroll
 * listener is kept in a field so it can be removed on detach and added again on attach. When the
 * refresh layout declines autoRefresh, the refresh listener is called directly.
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
import app.recycler.FooterAdapter;
import app.recycler.FooterListener;
import app.recycler.ItemDelegate;
import app.recycler.PlaceholderViewHolder;

public class OneRecyclerViewFixed<S extends BaseViewHolder<T>, T> extends FrameLayout
        implements SwipeRefreshLayout.OnRefreshListener, FooterListener<BaseViewHolder> {
    /**
     * Null until the adapter reports a footer whose view is a OneLoadingLayout, so every use
     * checks for null first.
     */
    private OneLoadingLayout oneLoadingLayout;
    private SmartRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private View emptyView;
    /**
     * Kept so the attach and detach hooks can remove and re-add this same instance.
     */
    private RecyclerView.OnScrollListener onScrollListener;

    private boolean enableSwipeRefresh;
    private boolean enableLoadMore;
    private SwipeRefreshLayout.OnRefreshListener onRefreshListener;
    private OneLoadingLayout.OnLoadMoreListener onLoadMoreListener;
    private GridLayoutManager.SpanSizeLookup customSpanSizeLookup;
    private FooterAdapter<S, T> adapter;

    public OneRecyclerViewFixed(Context context) {
        this(context, null);
    }

    public OneRecyclerViewFixed(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneRecyclerViewFixed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the listener that onDetachedFromWindow removed; on the first attach it only
        // replaces the one added in init.
        if (recyclerView != null && onScrollListener != null) {
            // Removed first so the listener is never registered twice.
            recyclerView.removeOnScrollListener(onScrollListener);
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Removed on detach so scroll events are not handled while the view is off the window.
        if (recyclerView != null && onScrollListener != null) {
            recyclerView.removeOnScrollListener(onScrollListener);
        }
        super.onDetachedFromWindow();
    }

    private void init(Context context) {
        inflate(context, R.layout.layout_one_recycler, this);
        swipeRefreshLayout = findViewById(R.id.srl_wrapper);
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshlayout) {
                if (onRefreshListener != null)
                    onRefreshListener.onRefresh();
            }
        });
        recyclerView = findViewById(R.id.rv_wrapper);
        layoutManager = new GridLayoutManagerWrapper(context, 1);
        // Same rule as the other list widget: non-negative view types use the custom lookup or 1
        // span, and negative types fill the row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int spanSize;
                // Reads the adapter's view type, so an init overload must have run before layout.
                int itemViewType = adapter.getItemViewType(position);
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
        onScrollListener = new RecyclerView.OnScrollListener() {
            // Holds the last visible position from the latest scroll event, for the idle check
            // below.
            public int lastVisiblePosition;

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // A missing loading footer counts as not loading, so load-more can still trigger
                // before any footer has been captured.
                if (enableLoadMore && (oneLoadingLayout == null || !oneLoadingLayout.isLoading())
                        && !swipeRefreshLayout.isRefreshing()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int itemCount = recyclerView.getAdapter().getItemCount();
                        // With 20 items, the trigger fires only when position 19 is the last one
                        // visible.
                        if (lastVisiblePosition == itemCount - 1) {
                            onLoadMore();
                        }
                    }
                }
            }
        };
        // Also registered at construction; the attach hook removes it before adding it, so it is
        // not registered twice.
        recyclerView.addOnScrollListener(onScrollListener);
        emptyView = findViewById(R.id.view_empty);
        emptyView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries unless a refresh is already running; setData
                // shows the view again if the result is still empty.
                if (!swipeRefreshLayout.isRefreshing()) {
                    emptyView.setVisibility(GONE);
                    onRefresh();
                }
            }
        });
    }

    /**
     * Runs the same setup as the four-argument init. The footer delegate and this widget, as
     * footer listener, reach the adapter only when a load-more listener is given.
     */
    public void initWithFooter(@Nullable final SwipeRefreshLayout.OnRefreshListener onRefreshListener,
                               @Nullable final OneLoadingLayout.OnLoadMoreListener onLoadMoreListener,
                               ItemDelegate<S> footerDelegate,
                               @NonNull final ItemDelegate<S>... delegates) {
        if (onRefreshListener != null) {
            enableSwipeRefresh = true;
            this.onRefreshListener = onRefreshListener;
        } else {
            enableSwipeRefresh = false;
            swipeRefreshLayout.setEnabled(false);
        }
        ArrayList<ItemDelegate<S>> itemDelegateList = new ArrayList<>(Arrays.asList(delegates));
        if (onLoadMoreListener != null) {
            enableLoadMore = true;
            this.onLoadMoreListener = onLoadMoreListener;
            adapter = new FooterAdapter<>(itemDelegateList, footerDelegate, this);
        } else {
            enableLoadMore = false;
            adapter = new FooterAdapter<>(itemDelegateList, null, null);
        }
        recyclerView.setAdapter(adapter);
        // Requests the first refresh, which does nothing when no refresh listener has been set.
        onRefresh();
    }

    /**
     * Without a load-more listener the adapter gets neither a footer delegate nor a listener, so
     * no loading view can be captured.
     */
    public void init(@Nullable final SwipeRefreshLayout.OnRefreshListener onRefreshListener,
                     @Nullable final OneLoadingLayout.OnLoadMoreListener onLoadMoreListener,
                     @Nullable ItemDelegate<S> footerDelegate,
                     @NonNull final ItemDelegate<S>... delegates) {
        if (onRefreshListener != null) {
            enableSwipeRefresh = true;
            this.onRefreshListener = onRefreshListener;
        } else {
            enableSwipeRefresh = false;
            swipeRefreshLayout.setEnabled(false);
        }
        ArrayList<ItemDelegate<S>> itemDelegateList = new ArrayList<>(Arrays.asList(delegates));
        if (onLoadMoreListener != null) {
            enableLoadMore = true;
            this.onLoadMoreListener = onLoadMoreListener;
            adapter = new FooterAdapter<>(itemDelegateList, footerDelegate, this);
        } else {
            enableLoadMore = false;
            adapter = new FooterAdapter<>(itemDelegateList, null, null);
        }
        recyclerView.setAdapter(adapter);
        // Requests the first refresh; callers without a refresh listener must supply data through
        // setData.
        onRefresh();
    }

    public void init(@Nullable final SwipeRefreshLayout.OnRefreshListener onRefreshListener,
                     @NonNull final ItemDelegate<S>... delegates) {
        // Overload for a list with refresh but no load-more and no footer.
        init(onRefreshListener, null, null, delegates);
    }

    /**
     * Overload for a static list: no refresh, no load-more and no footer.
     */
    public void init(@NonNull final ItemDelegate<S>... delegates) {
        init(null, null, null, delegates);
    }

    public void setSpanCount(int spanCount) {
        layoutManager.setSpanCount(spanCount);
    }

    public void setCustomSpanSizeLookup(GridLayoutManager.SpanSizeLookup customSpanSizeLookup) {
        // Consulted only for non-negative view types.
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

    /**
     * 停止刷新
     */
    public void stopRefreshing() {
        // Only ends the refresh state; unlike setData, it leaves the items and the empty view as
        // they are.
        swipeRefreshLayout.finishRefresh();
    }

    /**
     * Serves as the SwipeRefreshLayout listener method and as the empty view's retry. It is
     * skipped while a load-more is showing.
     */
    @Override
    public void onRefresh() {
        if (onRefreshListener != null) {
            if (oneLoadingLayout == null || !oneLoadingLayout.isLoading()) {
                // autoRefresh returns false when the layout does not start a refresh. In that case
                // the listener is called directly, so the requested refresh still happens.
                if (!swipeRefreshLayout.autoRefresh()) {
                    onRefreshListener.onRefresh();
                }
            }
        }
    }

    /**
     * Locks the pull gesture when refresh is enabled and shows the footer if one has been
     * captured, then asks the caller for more. It is ended by addData or stopLoadingMore.
     */
    public void onLoadMore() {
        if (onLoadMoreListener != null) {
            if (enableSwipeRefresh) {
                swipeRefreshLayout.setEnabled(false);
            }
            if (oneLoadingLayout != null) {
                oneLoadingLayout.setLoading(true);
            }
            onLoadMoreListener.onLoadMore();
        }
    }

    /**
     * 停止加载刷新
     */
    public void stopLoadingMore() {
        // With no captured footer there is nothing to hide. The pull gesture is re-enabled only
        // when a refresh listener was configured.
        if (oneLoadingLayout != null) {
            oneLoadingLayout.setLoading(false);
        }
        if (enableSwipeRefresh) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    /**
     * Keeps the given list as the adapter's items, so later addData calls append to it; it must
     * then be mutable and non-null.
     */
    public void setData(List<Object> list) {
        adapter.items = list;
        adapter.notifyDataSetChanged();
        // Null and empty input both show the empty view; otherwise the list scrolls back to the
        // top.
        if (list == null || list.isEmpty()) {
            emptyView.setVisibility(VISIBLE);
        } else {
            emptyView.setVisibility(GONE);
            recyclerView.scrollToPosition(0);
        }
        // Ends any running refresh, so stopRefreshing is not needed after this call.
        swipeRefreshLayout.finishRefresh();
    }

    /**
     * Notifies only the new range, starting at the old size: 10 existing items plus 5 new ones
     * gives start 10, count 5.
     */
    public void addData(List<Object> list) {
        if (list != null && !list.isEmpty()) {
            int size = adapter.items.size();
            adapter.items.addAll(list);
            adapter.notifyItemRangeInserted(size, list.size());
        }
        // The load-more state ends even when the page is empty or null.
        if (oneLoadingLayout != null) {
            oneLoadingLayout.setLoading(false);
        }
        if (enableSwipeRefresh) {
            swipeRefreshLayout.setEnabled(true);
        }
    }

    public void notifyPosition(int position) {
        adapter.notifyItemChanged(position);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public FooterAdapter<S, T> getAdapter() {
        return adapter;
    }

    /**
     * The header gets full-width, wrap-height params, and the whole data set is re-notified.
     */
    public void addHeader(View view) {
        view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        adapter.headers.add(new PlaceholderViewHolder(view));
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports the refresh layout's scrollability instead of this frame's own.
        return swipeRefreshLayout.canScrollVertically(direction);
    }

    @Override
    public void onCreateFooter(BaseViewHolder footer) {
        // Adopts the footer only if its view is a OneLoadingLayout; any other footer leaves the
        // current reference unchanged.
        View footerView = footer.itemView;
        if (footerView instanceof OneLoadingLayout) {
            oneLoadingLayout = (OneLoadingLayout) footerView;
        }
    }

    @Override
    public void onFooterUpdate(BaseViewHolder footer) {
        // Repeats the capture on every footer update, so the reference follows the footer view the
        // adapter reports last.
        View footerView = footer.itemView;
        if (footerView instanceof OneLoadingLayout) {
            oneLoadingLayout = (OneLoadingLayout) footerView;
        }
    }
}
