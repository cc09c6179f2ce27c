/*
 * Holder for a view that needs no data; bindItem does nothing and no init2 setup is done.
 */
package app.recycler;

import android.view.View;

public final class PlaceholderViewHolder extends BaseViewHolder<Object> {
    public PlaceholderViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public final void bindItem(int index, Object value) {
    }
}
