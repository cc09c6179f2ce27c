/*
 * Binds a layout made of a CoordinatorLayout, a content layout, a TabLayout and a pager, passing
 * only the CoordinatorLayout and the TabLayout to TabPagerBinding. It accepts a title string and a
 * DiscoveryViewModel as variables, but setVariable only stores them. executeBindings writes
 * nothing, so neither value reaches a view from this class. mDirtyFlags goes to 4 on invalidateAll
 * and back to 0 in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.R;

public final class ViewPagerBinding extends TabPagerBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 4.
     */
    public long mDirtyFlags = -1L;

    static {
        // content_layout, tab_head and viewpager take slots 1 to 3. Slots 1 and 3 are mapped but
        // never passed on, and slot 0 is the CoordinatorLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.tab_head, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public ViewPagerBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // The views are mapped before the superclass receives them.
    private ViewPagerBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (CoordinatorLayout) bindings[0], (TabLayout) bindings[2]);
        ((CoordinatorLayout) this.rootContainer).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (this.mDirtyFlags != 0L);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 44 stores a String title and id 20 a DiscoveryViewModel. Each is cast directly, so a
        // value of the wrong type throws ClassCastException, and any other id returns false.
        // Neither branch sets a dirty bit or requests a rebind.
        if (44 == variableId) {
            this.title = (String) variable;
        } else {
            if (20 != variableId) {
                return false;
            }
            this.viewModel = (com.galtavik.happy.module.discovery.DiscoveryViewModel) variable;
        }
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // Always returns false because nothing is observed.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; the stored title and view model are not read.
            this.mDirtyFlags = 0L;
        }
    }
}
