/*
 * Abstract binding for two layouts. One constructor takes a title, a nested IconTextBinding5 as
 * tabs, a RecyclerView and a TextView container, and passes 1 to the base. The other takes a
 * CoordinatorLayout and a TabLayout, passes 0, and leaves titleView, recyclerView and data null.
 * tabs and container therefore hold different types depending on which constructor ran.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class TabLayoutBinding5 extends ViewDataBinding  {

    public Object data;
    public Object recyclerView;
    public final Object tabs;
    public TextView titleView;
    public final View container;

    public TabLayoutBinding5(Object bindingComponent, View root_
        , TextView titleView, IconTextBinding5 tabs, RecyclerView recyclerView, TextView container) {
        super(1, root_, bindingComponent);
        this.titleView = titleView;
        this.tabs = tabs;
        this.recyclerView = recyclerView;
        this.container = container;
    }


    public TabLayoutBinding5(Object bindingComponent, View root_
        , CoordinatorLayout container, TabLayout tabs) {
        super(0, root_, bindingComponent);
        this.container = container;
        this.tabs = tabs;
    }
}
