/*
 * Binding for a ConstraintLayout screen holding a TabLayout at slot 1 and an RtlViewPager at slot
 * 2, both handed to the TabBindingBase parent. It has no variables: d0 marks a rebind as pending
 * by setting mDirtyFlags to 1, Y reports it, and e simply clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;


public final class TabViewPagerBinding extends TabBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_head, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }
    public long mDirtyFlags = -1L;

    public TabViewPagerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // 3 is the root slot plus the two mapped ids.
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TabViewPagerBinding(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Unlike the sibling bindings, this parent takes the root first and the binding component
        // last.
        super(root
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (com.galtavik.happy.ui.widgets.rtlviewpager.RtlViewPager) bindings[2]
            , bindingComponent);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }
    @Override
    public final void d0() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        o0();
    }

    @Override
    public final boolean Y() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean p0(int variableId, Object variable) {
        boolean variableSet = true;
            // Every id is accepted and ignored.
            return variableSet;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
