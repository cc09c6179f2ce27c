/*
 * Binds a layout whose only mapped view is the root ConstraintLayout. mapBindings is asked for one
 * slot with no id map, and no view data is ever written. invalidateAll marks bit 0x1 and requests
 * a rebind, and executeBindings just clears the flags so that hasPendingBindings turns false.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public final class ConstraintBinding extends BaseBinding2 {

    public ConstraintBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives root first and then the component, while the sibling bindings
        // here pass the component first.
        super(root, bindingComponent
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every id as set while keeping nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
