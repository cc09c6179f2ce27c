/*
 * Binding for a layout whose only mapped view is an outer ConstraintLayout and which has no
 * variables. Rebinding just resets the dirty flag, so no view is ever written from here.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;


public final class ConstraintLayoutBindingImpl extends BaseBinding2 {
    public long dirtyFlags;

    public ConstraintLayoutBindingImpl(View root, DataBindingComponent bc) {
        // One slot is requested with no id map, so bindings holds only the outer layout at index
        // 0.
        this(root, bc, mapBindings(bc, root, 1, null, null));
    }

    private ConstraintLayoutBindingImpl(View root, DataBindingComponent bc, Object[] bindings) {
        super(root, bc);
        // This -1 lasts only until invalidateAll, at the end of the constructor, replaces it with
        // 1 and requests the first rebind.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding on the root under TagKeys.dataBinding lets code that holds only the
        // view look the binding up again.
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // Accepts any variable id and stores nothing, so setting a variable always reports
        // success.
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object oldVal) {
        // No fields are observed, so a field change never marks anything dirty.
        return false;
    }
}
