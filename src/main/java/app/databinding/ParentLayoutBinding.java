/*
 * Binds a layout whose root is a ConstraintLayout, passing only the binding component and root to
 * its base binding. Slot 1 holds the view with id parent, which must be a FrameLayout for the cast
 * to succeed. The binding has no variables or observed fields, so executeBindings only clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import app.databinding.TagKeys;

public final class ParentLayoutBinding extends BaseBinding3 {
   
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    
    static {
        viewIds = new SparseIntArray();
        ParentLayoutBinding.viewIds.put(R.id.parent, 1);
    }
    
    public ParentLayoutBinding(final View view, final DataBindingComponent bindingComponent) {
        // Two slots: the root in slot 0 and R.id.parent in slot 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, null, ParentLayoutBinding.viewIds));
    }
    
    private ParentLayoutBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view);
        this.dirtyFlags = -1L;
        final FrameLayout frameLayout = (FrameLayout)array[1];
        ((ConstraintLayout)array[0]).setTag((Object)null);
        // Storing the binding under TagKeys.dataBinding means a later getTag with that key on the
        // root returns this binding.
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
