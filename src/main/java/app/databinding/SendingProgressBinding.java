/*
 * Holds a single ContentLoadingProgressBar under a root FrameLayout and binds no variables. The
 * constructor passes the bar to SingleViewBinding2 and requests a full pass; d0, Y and e only set,
 * report and clear one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.databinding.TagKeys;

import com.galtavik.happy.R;

public final class SendingProgressBinding extends SingleViewBinding2 {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The root is index 0 and the progress bar, found by R.id.sending, is index 1, so 2 is
        // passed to i0.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.sending, 1);
    }

    public SendingProgressBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SendingProgressBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Only the progress bar reaches the superclass; the root is used here only to clear its
        // tag.
        super(bindingComponent, root, (ContentLoadingProgressBar) bindings[1]);
        this.mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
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
        // Any variable id is accepted with true and ignored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        // The pass has nothing to apply, only the pending bit to clear.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
