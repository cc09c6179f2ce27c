/*
 * Binds a ConstraintLayout dialog with a title, three text views, two dividers and an inner
 * layout. One View.OnClickListener, variable id 54, goes to primaryText and tertiaryText.
 * setClickListener stores it and sets dirty bit 1, and invalidateAll sets bit 2. executeBindings
 * copies and clears the bits under the lock, then applies the listener when either bit was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;


public final class TitleDividerBinding extends BaseDialogBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    
    static {
        // Slots 1 and 2 are missing here, so mapBindings finds those two views by their binding
        // tags; the ids listed take slots 3 to 6.
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.horizontal_divide, 4);
        viewIds.put(R.id.cl_layout, 5);
        viewIds.put(R.id.vertical_divide, 6);
    }
    
    public TitleDividerBinding(final View view, final DataBindingComponent component) {
        // 7 slots: the root, two tagged views and the four ids above.
        this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, viewIds));
    }

    // Receives the views that the public constructor mapped once.
    private TitleDividerBinding(final View view, final DataBindingComponent component, final Object[] bindings) {
        // Order passed: horizontal divider (4), root (0), slots 2, 3 and 1, then the vertical
        // divider (6).
        super(component, view, (View) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1], (View) bindings[6]);
        // Type check of a mapped view that has no field.
        ConstraintLayout layout = (ConstraintLayout) bindings[5];
        // Clears the binding tags left on the root and the two tagged views.
        this.contentLayout.setTag(null);
        this.primaryText.setTag(null);
        this.tertiaryText.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so a setClickListener during the
            // pass sets bit 1 again instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        // For example, after setClickListener the flags are 1, 1 & 3 is nonzero, and both views
        // get the listener; a null listener is passed through as is.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            this.primaryText.setOnClickListener(clickListener);
            this.tertiaryText.setOnClickListener(clickListener);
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
            // Bit 2 alone makes the next pass reapply the current listener.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean n0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
    
    @Override
    public final void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 54 is the same variable id that setVariable accepts.
        this.notifyPropertyChanged(54);
        this.requestRebind();
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean handled;
        // Any other id returns false and changes nothing.
        if (54 == variableId) {
            this.setClickListener((View.OnClickListener) value);
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }
}
