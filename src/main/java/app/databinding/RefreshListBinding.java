/*
 * Abstract base holding the views of a pull-to-refresh list: an EmptyDataView, a RecyclerView and
 * a SwipeRefreshLayout. A subclass passes each one in after it maps the layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavik.happy.ui.widgets.EmptyDataView;

public abstract class RefreshListBinding extends ViewDataBinding {

    public final EmptyDataView emptyView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(Object bindingComponent, View root, EmptyDataView emptyView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(0, root, bindingComponent);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
