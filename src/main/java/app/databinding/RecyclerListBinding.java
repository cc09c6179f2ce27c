/*
 * Binds a layout whose root is a RecyclerView. mapBindings is asked for one slot, the root, which
 * becomes RecyclerBinding's recyclerView. The binding has no variables, so setVariable reports
 * every id as set and executeBindings only clears the flag set by invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TagKeys;

public final class RecyclerListBinding extends RecyclerBinding {

    public long dirtyFlags = -1L;

    public RecyclerListBinding(View root, DataBindingComponent bindingComponent) {
        // With one slot and no id table, index 0 is the root view itself, cast to RecyclerView.
        super(bindingComponent, root, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // recyclerView is the root, so this clears the root's plain tag. The keyed tag set next is
        // kept separately.
        this.recyclerView.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
