/*
 * Binds an alert dialog layout made of a ConstraintLayout root, a title TextView and an OK Button.
 * The id table fixes each view's slot in the array mapBindings builds, and the private constructor
 * passes those views to ButtonTextBinding. The dirty-flag methods run in a cycle: invalidateAll
 * marks the binding dirty and requests a rebind, executeBindings clears the flag, and
 * hasPendingBindings stays true until then. No values are bound into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import net.aihelp.R;


public final class AlertDialogBinding extends ButtonTextBinding  {

    /**
     * The title id is read from net.aihelp.R and btn_ok from the app's own R, and slot 0 is left
     * for the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.galtavik.happy.R.id.btn_ok, 2);
    }

    public AlertDialogBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private AlertDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under TagKeys.dataBinding lets code that holds only the root view
        // read it back with getTag on that key.
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
