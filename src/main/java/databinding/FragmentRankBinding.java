/*
 * Binds the ranking screen's layout, which has no variables or expressions; the tab strip and
 * right-to-left pager are handed to TabPagerBinding4. mapBindings fills a three-slot array from
 * sViewsWithIds, and the private constructor passes slots 1 and 2 to the base. After that, pending
 * state is one dirty flag: invalidateAll sets it and executeBindings clears it.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager;

import app.databinding.TabPagerBinding4;
import app.databinding.TagKeys;

/**
 * Binding of fragment_rank: the ranking tabs over their pager; views only, no expressions.
 */
public final class FragmentRankBinding extends TabPagerBinding4 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll; after that it is only ever 1 or 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // The values are slots in the array mapBindings returns; slot 0 is the root, so the slot
        // count passed is 3.
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public FragmentRankBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentRankBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(root, (TabLayout) bindings[1], (RtlViewPager) bindings[2], bindingComponent);
        ((View) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so every variable id is refused.
        return false;
    }

    @Override
    public boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to set, so only the flag is cleared, and hasPendingBindings then
        // reports false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
