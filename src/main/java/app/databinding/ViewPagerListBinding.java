/*
 * Abstract binding that holds an empty view, a RecyclerView and a ViewPager handed in by a
 * subclass. It keeps no other state and sets nothing on these views itself.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galtavik.happy.ui.widgets.EmptyView;

public abstract class ViewPagerListBinding extends ViewDataBinding {
    public final EmptyView emptyView;

    public final RecyclerView recyclerView;

    public final ViewPager viewPager;

    /**
     * The parameters arrive in empty view, list, pager order, and each is stored unchanged in the
     * matching final field.
     */
    public ViewPagerListBinding(Object bindingComponent, View root, EmptyView emptyView, RecyclerView recyclerView, ViewPager viewPager) {
        super(0, root, bindingComponent);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }
}
