/*
 * Keeps one raw list, which getItemCount reads; setItems swaps the list and redraws every row.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over one list of items; subclasses make and bind the rows.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items = new ArrayList();

    /** Shows items in place of the current list. */
    public void setItems(List items) {
        // A null list becomes an empty one, so getItemCount never meets null from here. The list
        // is stored, not copied, so later changes to it show only after a notify.
        this.items = items == null ? new ArrayList() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
