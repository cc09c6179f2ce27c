/*
 * Holder around a OneLoadingLayout used as HeaderFooterAdapter's loading row, which that adapter
 * never binds, so bindItem is empty.
 */
package app.recycler;

import com.galtavik.happy.ui.widgets.onerecycler.OneLoadingLayout;

public final class LoadingViewHolder extends BaseViewHolder<Object> {
    public LoadingViewHolder(OneLoadingLayout view) {
        super(view);
    }

    @Override
    public final void bindItem(int index, Object value) {
    }
}
