/*
 * Supplies one view type: it creates that type's holder and says whether the item at an index,
 * counted after the headers, uses it.
 */
package app.recycler;

import android.view.ViewGroup;

public interface ItemDelegate<S extends BaseViewHolder> {
    S createHolder(ViewGroup parent);

    boolean matchesViewType(int index);
}
