/*
 * RecyclerView adapter that shows header holders, then items, then an optional footer. Each item's
 * view type comes from asking the delegates in order. Header holders are kept ready-made in
 * headers and handed back directly, while item and footer holders come from their delegates.
 * footerListener is told when the footer holder is created and each time it is bound.
 */
package app.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class FooterAdapter<S extends BaseViewHolder<T>, T> extends RecyclerView.Adapter {
    static final int FOOTER_VIEW_TYPE = -1;
    public final ArrayList headers;
    public final List<ItemDelegate<S>> delegates;
    public final ItemDelegate<S> footerDelegate;
    public final FooterListener<S> footerListener;
    public List<Object> items;

    public FooterAdapter(ArrayList delegates, ItemDelegate footerDelegate, FooterListener footerListener) {
        this.delegates = delegates;
        this.footerDelegate = footerDelegate;
        this.footerListener = footerListener;
        this.headers = new ArrayList<Object>();
        this.setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        if (this.items == null || this.items.size() == 0) {
            return 0;
        }
        // An empty items list shows no rows at all, headers and footer included. With 2 headers, 3
        // items and a footer the count is 6.
        return headers.size() + this.items.size() + (this.footerDelegate != null ? 1 : 0);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so stable ids follow places in the list rather than items.
        return (long) position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) > -2) {
            if (getItemViewType(position) == FOOTER_VIEW_TYPE) {
                ((S) holder).bindItem(position, null);
                if (footerListener != null) {
                    footerListener.onFooterUpdate((S) holder);
                }
            } else {
                int i = position - headers.size();
                ((S) holder).bindItem(i, (T) this.items.get(i));
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        if (position < headers.size()) {
            // Headers get types -2, -3 and so on, which onCreateViewHolder maps back to header
            // index -2 - type. In the example above, positions 2 to 4 are items 0 to 2 and
            // position 5 is the footer.
            return -2 - position;
        } else if (footerDelegate != null && position == getItemCount() - 1) {
            return FOOTER_VIEW_TYPE;
        } else {
            int i = position - headers.size();
            if (items.isEmpty()) {
                return 0;
            }
            if (i >= 0 && i < items.size()) {
                items.get(i);
                for (int j = 0; j < this.delegates.size(); j++) {
                    // The delegate's list index becomes the view type. The first delegate whose
                    // matchesViewType accepts the item index wins, and 0 is the default.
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
        S holder;
        if (viewType <= -2) {
            holder = (S) headers.get(-2 - viewType);
        } else if (viewType == FOOTER_VIEW_TYPE) {
            holder = this.footerDelegate.createHolder(parent);
            if (footerListener != null) {
                footerListener.onCreateFooter(holder);
            }
        } else {
            holder = this.delegates.get(viewType).createHolder(parent);
        }
        return holder;
    }
}
