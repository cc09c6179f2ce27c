/*
 * Binds a layout whose root is itself a RecyclerView. It maps a single slot and passes slot 0 to
 * the superclass as the RecyclerView. There are no variables or expressions, so a rebind only
 * clears the dirty flag. The constructor clears the root's binding tag, stores the binding on it
 * and requests the first rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


public final class RecyclerBinding5 extends RecyclerBinding4 {
    public long dirtyFlags = -1L;
    
    public RecyclerBinding5(final View view, final DataBindingComponent component) {
        // With one slot and no id map, slot 0 is the root, so the cast requires the layout's root
        // to be a RecyclerView.
        super(component, view, (RecyclerView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]);
        // The RecyclerView is the root, so this clears the root's binding tag.
        this.recyclerView.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings zeroes it.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean n0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        return true;
    }
}
