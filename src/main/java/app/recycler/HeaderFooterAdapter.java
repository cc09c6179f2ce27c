/*
 * Lays out headers, items and a trailing row like FooterAdapter, but the trailing row is one
 * prebuilt LoadingViewHolder around the given OneLoadingLayout. That row exists only when the
 * layout is non-null. Header and loading rows are never bound, and only item rows reach bindItem
 * with their item index.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.ui.widgets.onerecycler.OneLoadingLayout;

import java.util.ArrayList;
import java.util.List;

public final class HeaderFooterAdapter<S extends BaseViewHolder<T>, T> extends RecyclerView.Adapter {
    static final int LOADING_VIEW_TYPE = -1;
    public final ArrayList headers;
    public final List<ItemDelegate<S>> delegates;
    public LoadingViewHolder loadingHolder;
    public List<Object> items;

    public HeaderFooterAdapter(OneLoadingLayout oneLoadingView, ArrayList delegates) {
        this.delegates = delegates;
        if (oneLoadingView != null) {
            // This single instance is returned for every loading-type request.
            this.loadingHolder = new LoadingViewHolder(oneLoadingView);
        }
        this.headers = new ArrayList<Object>();
        this.setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        if (this.items == null || this.items.size() == 0) {
            return 0;
        }
        // No items means zero rows, even with headers or a loading view. One header and 4 items
        // with a loading view gives 6.
        return headers.size() + this.items.size() + (this.loadingHolder != null ? 1 : 0);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) > -2 && getItemViewType(position) != LOADING_VIEW_TYPE) {
            int i = position - headers.size();
            ((S) holder).bindItem(i, (T) this.items.get(i));
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < headers.size()) {
            return -2 - position;
        } else if (loadingHolder != null && position == getItemCount() - 1) {
            return LOADING_VIEW_TYPE;
        } else {
            int i = position - headers.size();
            // An index outside items, or a null item, falls back to type 0 without asking the
            // delegates.
            Object item = i >= 0 && i < items.size() ? items.get(i) : null;
            if (item != null) {
                for (int j = 0; j < this.delegates.size(); j++) {
                    if (this.delegates.get(j).matchesViewType(i)) {
                        return j;
                    }
                }
            }
            return 0;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType <= -2) {
            // Type -2 returns header 0, -3 returns header 1, and so on.
            return (S) headers.get(-2 - viewType);
        } else if (viewType == LOADING_VIEW_TYPE) {
            return loadingHolder;
        } else {
            return this.delegates.get(viewType).createHolder(parent);
        }
    }
}
