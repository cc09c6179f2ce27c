/*
 * Base of a list binder: subclasses build the holder and override either bind or c, whose default
 * does nothing. The adapter reference is set from outside.
 */
package itemtype;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.MatchAdapter;

/**
 * Shows one type of item in a MatchAdapter's list: makes its view holder (d) and binds an item
 * to it (bind, which a binder may override, else c).
 *
 * @param <T>  the item
 * @param <VH> its view holder
 */
public abstract class ItemBinder<T, VH extends RecyclerView.ViewHolder> {
    /** The adapter this binder is registered with. */
    public MatchAdapter adapter;

    /** Makes the view holder. */
    public abstract VH d(LayoutInflater inflater, ViewGroup parent);

    /** Binds item to holder. */
    public void bind(VH holder, T item) {
        // The default forwards to c, so a subclass can override either one.
        c(holder, item);
    }

    public void c(VH holder, T item) {
    }

    /** The holder's view left the list; a binder may drop what it loads into it. */
    public void onViewRecycled(VH holder) {
    }

    public long getItemId(T item) {
        // By default no item has a stable id.
        return RecyclerView.NO_ID;
    }
}
