/*
 * Holds the discovery screen's views, handed in by a subclass and stored in final fields, and
 * observes no fields. The outer root and the inner content area are both ConstraintLayouts, kept
 * in separate fields so that callers reach each one directly.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.discovery.tab.HomeTabLayout;
import com.galtavik.happy.ui.widgets.EmptyView;
import com.galtavik.happy.ui.widgets.onerecycler.OneRecyclerViewFixed;

/**
 * Base of the discovery screen (fragment_new_anchor_list) that MiDiscoveryFragment drives: the
 * status-bar space, the home tabs, and the anchor list with its status view in the content layout.
 */
public abstract class FragmentNewAnchorListBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;
    public final EmptyView statusView;
    public final View statusBarView;
    public final HomeTabLayout tabLayout;
    public final OneRecyclerViewFixed recyclerView;
    public final ConstraintLayout rootLayout;

    /**
     * The parameter order is content layout, status view, status-bar view, tabs, list, root
     * layout. A subclass must keep it, since the two ConstraintLayout parameters could be swapped
     * without a compile error.
     */
    public FragmentNewAnchorListBinding(Object bindingComponent, View root, ConstraintLayout contentLayout,
            EmptyView statusView, View statusBarView, HomeTabLayout tabLayout, OneRecyclerViewFixed recyclerView,
            ConstraintLayout rootLayout) {
        super(0, root, bindingComponent);
        this.contentLayout = contentLayout;
        this.statusView = statusView;
        this.statusBarView = statusBarView;
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }
}
