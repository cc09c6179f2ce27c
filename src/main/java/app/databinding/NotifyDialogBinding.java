/*
 * Binds a notification dialog layout rooted in a FrameLayout. A shadow view, title, text, time,
 * button frame and contact text are found by id and handed to the base binding, and the binding
 * stores itself on the root view. There are no variables, so a rebind only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import app.databinding.TagKeys;

public final class NotifyDialogBinding extends NotifyDialogBindingBase {
   
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    
    static {
        viewIds = new SparseIntArray();
        NotifyDialogBinding.viewIds.put(R.id.shadow, 1);
        NotifyDialogBinding.viewIds.put(R.id.tv_title, 2);
        NotifyDialogBinding.viewIds.put(R.id.tv_text, 3);
        NotifyDialogBinding.viewIds.put(R.id.tv_time, 4);
        NotifyDialogBinding.viewIds.put(R.id.fl_btn, 5);
        NotifyDialogBinding.viewIds.put(R.id.tv_contact, 6);
    }
    
    public NotifyDialogBinding(final View view, final DataBindingComponent bindingComponent) {
        // Seven slots: the root in slot 0 and the six ids of the table in slots 1 to 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, NotifyDialogBinding.viewIds));
    }
    
    private NotifyDialogBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Passed as button frame (5), shadow (1), contact (6), text (3), time (4) and title (2),
        // not in the table's order; a layout change to these views' types breaks the casts.
        super(bindingComponent, view, (FrameLayout)array[5], (View)array[1], (TextView)array[6], (TextView)array[3], (TextView)array[4], (TextView)array[2]);
        // invalidateAll below overwrites -1 with 1, leaving one pending pass that executeBindings
        // clears.
        this.dirtyFlags = -1L;
        ((FrameLayout)array[0]).setTag((Object)null);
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
