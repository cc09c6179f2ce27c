/*
 * Binds a layout that is a single FrameLayout with no variables and no id lookups, so the binding
 * only tracks whether its empty rebind has run.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

public final class SingleFrameBinding extends BaseBinding {
    public long mDirtyFlags = -1L;

    public SingleFrameBinding(View root, DataBindingComponent bindingComponent) {
        // Count 1 and a null id map give a one-slot array holding only the tagged FrameLayout.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    // bindings holds the layout's views by index, as mapped in the public constructor
    private SingleFrameBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Unlike the other concrete bindings here, the superclass takes the root and the component
        // but no views.
        super(root, bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flags is the whole rebind; afterwards hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
