/*
 * Holds the five views of a refreshable list layout (a divider, an empty-state view, the
 * RecyclerView, its SwipeRefreshLayout and a title) as public final fields set once in the
 * constructor. The constructor passes 0 as the base class's first argument.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtavik.happy.ui.widgets.EmptyView;

public abstract class ListRefreshBindingBase extends ViewDataBinding
{
    public final View divider;
    public final EmptyView emptyView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleText;
    
    public ListRefreshBindingBase(final Object o, final View view, final View divider, final EmptyView emptyView, final RecyclerView recyclerView, final SwipeRefreshLayout refreshLayout, final TextView titleText) {
        super(0, view, o);
        this.divider = divider;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
}
