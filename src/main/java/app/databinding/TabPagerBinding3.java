/*
 * Binds a tab screen layout. A touch view, a container, an RtlViewPager, a divider and a TabLayout
 * fill slots 1 to 5, and the root LinearLayout fills slot 0. The private constructor passes those
 * five views to TabsBinding. No variables exist, so setVariable reports every id as set and
 * executeBindings just clears the dirty flag raised by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public final class TabPagerBinding3 extends TabsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_touch, 1);
        // cl_container must be a LinearLayout, because the constructor casts slot 2 to that type.
        sViewsWithIds.put(R.id.cl_container, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.v_divider, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
    }

    public long dirtyFlags = -1L;

    public TabPagerBinding3(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root at 0 plus the five mapped ids.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // Receives the views found by mapBindings, indexed by binding position.
    private TabPagerBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Passed in the order container, tab layout, divider, touch view, pager (slots 2, 5, 4, 1,
        // 3). The divider and touch slots are cast only to View, so any view type is accepted
        // there.
        super(bindingComponent, root, (LinearLayout) bindings[2], (TabLayout) bindings[5], (View) bindings[4], (View) bindings[1], (RtlViewPager) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
