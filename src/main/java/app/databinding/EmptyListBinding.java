/*
 * Holds an EmptyDataView, a SwipeRefreshLayout and a RecyclerView under a root FrameLayout and
 * binds no variables. The id map places each view in the bindings array, the private constructor
 * hands them to RefreshListBinding, and the dirty flag only tracks whether a pass is still
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.ui.widgets.EmptyDataView;

public final class EmptyListBinding extends RefreshListBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The root is index 0; the empty view is 1, the refresh layout 2 and the list 3, which is
        // why 4 is passed to i0.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.empty_view, 1);
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.recycle_view, 3);
    }

    public EmptyListBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private EmptyListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Superclass order is empty view, list, refresh layout, which differs from index order.
        super(bindingComponent, root, (EmptyDataView) bindings[1], (RecyclerView) bindings[3], (SwipeRefreshLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under TagKeys.dataBinding so it can be fetched from the
        // view.
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean p0(int variableId, Object variable) {
        // Every variable id is accepted with true and then ignored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        // No view reads a variable, so the pass only clears the bit that Y reports.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
