/*
 * Binds a LinearLayout holding a TabLayout and an RtlViewPager into the TabLayoutBinding4 fields.
 * It binds no variables or expressions: setVariable reports every id as handled and n0 returns
 * false. The only state is the dirty word, which invalidateAll sets to 1 and executeBindings
 * clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;

public final class TabPagerBinding5 extends TabLayoutBinding4 {

    /**
     * The pager is slot 1 and the tabs are slot 2, and the base constructor takes them in reverse
     * order, tabs first.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
    }

    public TabPagerBinding5(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TabPagerBinding5(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // This base takes the root view first and the component last, unlike
        // ConfirmDialogBinding6's base.
        super(root, (com.google.android.material.tabs.TabLayout) bindings[2],
                (com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager) bindings[1], bindingComponent);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        root.setTag(app.databinding.TagKeys.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the dirty flags; this layout binds no expressions.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true while any binding is still dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean n0(int fieldId, int bindingComponent, Object variable) {
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
