/*
 * Holder for a view that shows no item data, so binding does nothing.
 */
package app.recycler;

import android.view.View;

public final class EmptyViewHolder extends BaseViewHolder<Object> {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindItem(int index, Object value) {
    }
}
