/*
 * Binding for a FrameLayout root holding two inner frames, fragment_container in slot 1 and
 * fragment_connect in slot 2, which are passed to ViewPairBinding. No variables exist: p0 accepts
 * every id without storing it, and e only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class FragmentContainerBinding extends ViewPairBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds -1 until d0 sets it to 1. e clears it back to 0, and Y tests only for non-zero.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.fragment_connect, 2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int index, int localFieldId, Object obj) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean p0(int variableId, Object variable) {
        return true;
    }

    // The layout's views are collected once and handed to the private constructor.
    public FragmentContainerBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private FragmentContainerBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base receives slot 2 first and slot 1 second, so fragment_connect precedes
        // fragment_container in its argument list.
        super(bindingComponent, view, (FrameLayout) bindings[2], (FrameLayout) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        synchronized (this) {
            // Marking the bit and calling o0 are the only steps, and the e pass that may follow
            // writes no view.
            this.mDirtyFlags = 1L;
        }
        o0();
    }
}
