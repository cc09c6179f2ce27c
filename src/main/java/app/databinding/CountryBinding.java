/*
 * Binds a LinearLayout root with one TextView, tv_country, which goes to the superclass. The
 * layout has no variables or expressions, so executeBindings only clears the dirty flag. The
 * constructor maps two slots, clears the root's binding tag, stores the binding on the root and
 * requests the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;


public final class CountryBinding extends SingleViewBinding2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    
    static {
        // tv_country goes to slot 1; slot 0 is the root.
        viewIds.put(R.id.tv_country, 1);
    }
    
    public CountryBinding(final View view, final DataBindingComponent component) {
        // 2 slots: the root and tv_country.
        this(view, component, ViewDataBinding.mapBindings(component, view, 2, null, viewIds));
    }

    // Receives the views that the public constructor mapped once.
    private CountryBinding(final View view, final DataBindingComponent component, final Object[] bindings) {
        super(component, view, (TextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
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
            // Any nonzero value makes hasPendingBindings true until executeBindings zeroes it.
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
