/*
 * Binds a FrameLayout root holding a shadow view and a container FrameLayout, both passed to the
 * superclass. There are no variables or expressions, so executeBindings only clears the dirty
 * flag. The public constructor maps three slots, and the private one clears the root's binding
 * tag, stores the binding on the root and requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;


public final class ShadowContainerBinding extends ContainerBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // shadow takes slot 1 and container slot 2, with the root in slot 0.
        viewIds.put(R.id.shadow, 1);
        viewIds.put(R.id.container, 2);
    }
    
    public ShadowContainerBinding(final View view, final DataBindingComponent component) {
        // 3 slots: the root plus shadow and container.
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, viewIds));
    }

    // Receives the views that the public constructor mapped once.
    private ShadowContainerBinding(final View view, final DataBindingComponent component, final Object[] bindings) {
        // The container (slot 2) is passed before the shadow (slot 1).
        super(component, view, (FrameLayout) bindings[2], (View) bindings[1]);
        ((FrameLayout) bindings[0]).setTag(null);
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
