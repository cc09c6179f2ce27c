/*
 * Binds a LinearLayout holding a toolbar, email and WhatsApp labels and their address texts. The
 * four texts go to the superclass and the toolbar is only type-checked. There are no binding
 * expressions, so executeBindings just clears the dirty flag and refreshViews does nothing.
 * setVariable accepts id 17 for a MiContactUsActivity value and rejects every other id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.setting.contact.MiContactUsActivity;
import com.galtavik.happy.ui.widgets.Toolbar;


public final class ContactUsBinding extends FourTextBinding3 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    
    static {
        // Every non-root view is listed here, giving slots 1 through 5, with the root in slot 0.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.email, 2);
        viewIds.put(R.id.email_address, 3);
        viewIds.put(R.id.whatsapp, 4);
        viewIds.put(R.id.whatsapp_address, 5);
    }
    
    public ContactUsBinding(final View view, final DataBindingComponent component) {
        // 6 slots: the root plus the five ids above.
        this(view, component, ViewDataBinding.mapBindings(component, view, 6, null, viewIds));
    }

    // Receives the views that the public constructor mapped once.
    private ContactUsBinding(final View view, final DataBindingComponent component, final Object[] bindings) {
        // Passes the email label, email address, WhatsApp label and WhatsApp address in that
        // order, from slots 2 to 5.
        super(view, (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], component);
        // Type check of a mapped view that has no field.
        Toolbar toolbar = (Toolbar) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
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
            // Sets 2 rather than 1. Since executeBindings reads no bits, only the nonzero value
            // matters, making hasPendingBindings true until the next pass.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public final boolean n0(final int localFieldId, final int fieldId, final Object object) {
        return false;
    }
    
    @Override
    public final void refreshViews() {
    }
    
    @Override
    public final boolean setVariable(final int variableId, final Object value) {
        boolean handled;
        // A non-null value of another type throws ClassCastException at the cast; null passes it.
        if (17 == variableId) {
            MiContactUsActivity activity = (MiContactUsActivity) value;
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }
}
