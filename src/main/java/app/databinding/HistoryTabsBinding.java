/*
 * Binds a TabLayout and an RtlViewPager under a FrameLayout root to ViewPagerTabBinding. The
 * public constructor has mapBindings fill three slots. The private constructor hands over the tab
 * and pager, registers the binding on the root and marks it dirty. After that, only the dirty flag
 * changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

public final class HistoryTabsBinding extends ViewPagerTabBinding {

    public static final SparseIntArray viewIds;

    public long dirtyFlags = -1L;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.history_tab, 1);
        viewIds.put(R.id.history_page, 2);
    }

    public HistoryTabsBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, viewIds));
    }

    /**
     * Unlike most bindings here, this superclass takes the root first and the binding component
     * last.
     */
    private HistoryTabsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (TabLayout) bindings[1],
                (RtlViewPager) bindings[2],
                bindingComponent);

        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Accepts and drops any variable, so nothing it receives ever reaches the tab or pager.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
