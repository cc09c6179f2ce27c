/*
 * Binds a countdown layout with minute and second TextViews, handed to TwoTextBinding in that
 * order. mapBindings fills three slots, with the root LinearLayout in slot 0. No expressions are
 * bound, so invalidateAll sets bit 0x1, hasPendingBindings reports it, and executeBindings only
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class CountdownBinding extends TwoTextBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // The minute text takes slot 1 and the second text slot 2, after the root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_minute, 1);
        sViewsWithIds.put(R.id.tv_second, 2);
    }

    /**
     * Every bit set at first; the constructor's invalidateAll replaces this with 0x1.
     */
    public long dirtyFlags = -1L;

    public CountdownBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CountdownBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1],
                (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Last, so the first pass is requested only once the base fields are assigned.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean n0(
            int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no field change marks this dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and dropped.
        return true;
    }
}
