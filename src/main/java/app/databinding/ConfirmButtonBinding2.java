/*
 * Binds a LinearLayout root that holds one confirm button and binds no data variables. Once the
 * views are mapped into a two-slot array, the button goes to the base class, the root is tagged
 * with this binding and the flag is set dirty. hasPendingBindings reports that flag until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

public final class ConfirmButtonBinding2 extends ButtonBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The button takes slot 1 and slot 0 is the LinearLayout root, which makes the two slots
        // passed to mapBindings.
        viewIds.put(R.id.confirm, 1);
    }

    /**
     * Starts with all bits set, so the binding is pending before its first pass.
     */
    public long dirtyFlags = -1L;


    public ConfirmButtonBinding2(View root, DataBindingComponent bindingComponent) {

        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    private ConfirmButtonBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[1]);

        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because nothing is bound from data.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int id, Object changeObject) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
