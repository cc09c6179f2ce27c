/*
 * Binding for a layout with a LinearLayout root and three texts plus a request button found by id,
 * all four handed to the base class. With no variables, rebinding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;


public final class TipRequestBindingImpl extends ActionDialogBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        // These ids fill slots 1 to 4; with the root at slot 0 they make up the five slots
        // requested below.
        viewIdToIndex.put(R.id.tv_tip, 1);
        viewIdToIndex.put(R.id.tv_desc1, 2);
        viewIdToIndex.put(R.id.tv_desc2, 3);
        viewIdToIndex.put(R.id.btn_request, 4);
    }

    public TipRequestBindingImpl(View root, DataBindingComponent bc) {
        this(root, bc, mapBindings(bc, root, 5, null, viewIdToIndex));
    }

    private TipRequestBindingImpl(View root, DataBindingComponent bc, Object[] bindings) {
        // Base constructor order: button (slot 4), tv_desc1 (2), tv_desc2 (3), tv_tip (1). The
        // btn_request view must be a Button, or the cast throws ClassCastException.
        super(bc, root, (Button) bindings[4], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero from construction until executeBindings clears it.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id is accepted without storing a value.
        return true;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object oldVal) {
        return false;
    }
}
