/*
 * Binds a LinearLayout root holding pay and unlock TextViews and a loading ProgressBar, passing
 * all four to the superclass. There are no binding expressions, so executeBindings only clears the
 * dirty flag. The constructor maps the slots, clears the root's binding tag through its superclass
 * field, attaches the binding to the root and requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;


public final class PayUnlockBinding extends EmojiUnlockBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    
    static {
        // tv_pay, tv_unlock and loading take slots 1 to 3, and the root takes slot 0.
        viewIds.put(R.id.tv_pay, 1);
        viewIds.put(R.id.tv_unlock, 2);
        viewIds.put(R.id.loading, 3);
    }
    
    public PayUnlockBinding(final View view, final DataBindingComponent component) {
        // 4 slots: the root plus the three ids above.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, viewIds));
    }

    // Receives the views that the public constructor mapped once.
    private PayUnlockBinding(final View view, final DataBindingComponent component, final Object[] bindings) {
        // Slot 0, the root, doubles as the secondaryButton field of the superclass.
        super(component, view, (ProgressBar) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[0]);
        // This is the root, so the call clears the root's binding tag.
        this.secondaryButton.setTag(null);
        // Stores this binding on the root under the TagKeys.dataBinding key.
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
