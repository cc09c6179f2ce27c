/*
 * Binding for a two-button card. The cancel and confirm text views in slots 1 and 2 go to
 * TextPairBinding2, and the CardView root is slot 0. It has no variables: p0 returns true for any
 * id and stores nothing, and e only resets the dirty flags, so the views keep whatever the layout
 * gave them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class ConfirmCancelBinding extends TextPairBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds -1 until d0 sets it to 1. e resets it to 0, which is all Y checks.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.view_cancel, 1);
        sViewsWithIds.put(R.id.view_confirm, 2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int index, int localFieldId, Object obj) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean p0(int variableId, Object variable) {
        // Every id is reported as handled, even though no value is kept.
        return true;
    }

    // The layout's views are collected once and handed to the private constructor.
    public ConfirmCancelBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.i0(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private ConfirmCancelBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Order matters: cancel (slot 1) comes before confirm (slot 2) in the base constructor's
        // arguments.
        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[2]);
        ((CardView) bindings[0]).setTag(null);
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
