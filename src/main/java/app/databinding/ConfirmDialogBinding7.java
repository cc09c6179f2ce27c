/*
 * Binds a two-button confirm layout whose root is a LinearLayout. It locates the confirm and
 * cancel views by id, hands them to the base binding and registers itself on the root view. There
 * are no variables or observed fields, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import app.databinding.TagKeys;

public final class ConfirmDialogBinding7 extends ButtonPairBinding2 {
   
    /**
     * Maps tv_confirm to slot 1 and tv_cancel to slot 2 of the three-slot array that mapBindings
     * fills; slot 0 holds the root.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    
    static {
        viewIds = new SparseIntArray();
        ConfirmDialogBinding7.viewIds.put(R.id.tv_confirm, 1);
        ConfirmDialogBinding7.viewIds.put(R.id.tv_cancel, 2);
    }
    
    public ConfirmDialogBinding7(final View view, final DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, null, ConfirmDialogBinding7.viewIds));
    }
    
    private ConfirmDialogBinding7(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 2 (tv_cancel) is passed ahead of slot 1 (tv_confirm); swapping them would hand each
        // button to the other's parameter.
        super(bindingComponent, view, (Button)array[2], (Button)array[1]);
        // Set to -1 before invalidateAll replaces it with 1, so hasPendingBindings reports work
        // until the first executeBindings clears it.
        this.dirtyFlags = -1L;
        ((LinearLayout)array[0]).setTag((Object)null);
        view.setTag(TagKeys.dataBinding, (Object)this);
        this.invalidateAll();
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
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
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
