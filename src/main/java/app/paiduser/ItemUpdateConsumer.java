/*
 * Replaces one row of the paid user list with a freshly fetched item once that item's position is
 * known.
 */
package app.paiduser;

import io.reactivex.functions.Consumer;
import java.util.List;

public final class ItemUpdateConsumer implements Consumer<Integer> {
    public final ActiveUserCallback callback;
    public final PaidUserItem item;

    public ItemUpdateConsumer(ActiveUserCallback callback, PaidUserItem item) {
        this.callback = callback;
        this.item = item;
    }

    @Override
    public final void accept(Integer index) throws Exception {
        // Nothing happens once the list view is gone.
        if (callback.fragment.binding.recyclerView != null) {
            List<PaidUserItem> list = callback.fragment.getAdapterItems();
            // The -1 emitted when no row has the same jid falls outside the range, so no row
            // changes. With ten rows, index 3 replaces the fourth item and redraws only that
            // position.
            if (index >= 0 && index < list.size()) {
                list.set(index, item);
                callback.fragment.binding.recyclerView.notifyPosition(index);
            } else {
                String jid = item.jid;
            }
        }
    }
}
