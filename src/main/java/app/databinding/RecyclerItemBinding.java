/*
 * Binds a layout whose only bound view is a RecyclerView, with no variables, ids or included
 * layouts, so mapBindings fills one slot. The single dirty bit set by invalidateAll is cleared by
 * executeBindings without touching the view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TagKeys;

public final class RecyclerItemBinding extends RecyclerViewBinding {
    public long mDirtyFlags = -1L;

    public RecyclerItemBinding(View root, DataBindingComponent bindingComponent) {
        // With null includes and null ids, only slot 0 is filled, and the constructor casts it to
        // RecyclerView.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private RecyclerItemBinding(View root, DataBindingComponent bindingComponent, Object[] binding) {
        super(bindingComponent, root, (RecyclerView) binding[0]);

        // The RecyclerView's tag is cleared before the root is tagged with this binding.
        recyclerView.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }


}
