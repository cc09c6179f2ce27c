/*
 * Binding for a layout with a FrameLayout root plus five views found by id: two texts, two copy
 * views and a close image, all handed to the base class. With no variables, rebinding only clears
 * the dirty flag, so the views keep whatever the layout or callers give them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;


public final class CopyIdBindingImpl extends ProfileCardBinding2 {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        // These numbers are the indexes mapBindings fills in the array the private constructor
        // reads. Adding a view needs a new slot here and a larger count in the call below.
        viewIdToIndex.put(R.id.tv_id, 1);
        viewIdToIndex.put(R.id.view_copy_id, 2);
        viewIdToIndex.put(R.id.tv_password, 3);
        viewIdToIndex.put(R.id.view_copy_password, 4);
        viewIdToIndex.put(R.id.iv_close, 5);
    }

    public CopyIdBindingImpl(View root, DataBindingComponent bc) {
        // Six slots: the root at 0 and the five ids above at 1 to 5.
        this(root, bc, mapBindings(bc, root, 6, null, viewIdToIndex));
    }

    private CopyIdBindingImpl(View root, DataBindingComponent bc, Object[] bindings) {
        super(bc, root, (ImageView) bindings[5], (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[4]);
        // The order of the super arguments follows the base constructor, not the slot numbers.
        // All bits set so the binding is pending until the first rebind.
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets the binding be recovered from the root view through TagKeys.dataBinding.
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads true from construction, because invalidateAll leaves 1, until executeBindings
            // resets the flag to 0.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without keeping the value; there is no variable field here to
        // receive it.
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object oldVal) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }
}
