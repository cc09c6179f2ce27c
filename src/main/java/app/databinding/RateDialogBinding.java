/*
 * Binding for a FrameLayout rate prompt with a next-time text and a rate-star text in slots 1 and
 * 2, both passed to TextPairBaseBinding. It declares no variables: p0 reports success for any id
 * without storing the value, and e just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class RateDialogBinding extends TextPairBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds -1 until d0 sets it to 1, so Y is true from construction until the first e pass.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.next_time, 1);
        sViewsWithIds.put(R.id.rate_star, 2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int index, int localFieldId, Object obj) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean p0(int variableId, Object variable) {
        // True is returned for every id although no value is stored.
        return true;
    }

    // The layout's views are collected once and handed to the private constructor.
    public RateDialogBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private RateDialogBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // next_time goes first and rate_star second; the base constructor's parameters follow that
        // order.
        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[2]);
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
            this.mDirtyFlags = 1L;
        }
        o0();
    }
}
