/*
 * Binds a status dialog with three ConstraintLayout panels, a success panel and two pending stages
 * that each hold a progress view and a wait text, plus a title, a description, a close icon and
 * two buttons, into the DialogPaymentPendingBinding fields. It binds no variables. The class keeps
 * only one dirty word, which invalidateAll sets to 1 and executeBindings clears.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;

public final class StatusDialogBinding extends app.databinding.DialogPaymentPendingBinding {

    /**
     * Each id names its slot; for example btn_close is slot 13 and is the first view the
     * constructor passes, and the three panels are slots 3, 6 and 9.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.galtavik.happy.R.id.iv_close, 2);
        sViewsWithIds.put(com.galtavik.happy.R.id.status_success, 3);
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(com.galtavik.happy.R.id.btn_ok, 5);
        sViewsWithIds.put(com.galtavik.happy.R.id.status_pending_stage1, 6);
        sViewsWithIds.put(com.galtavik.happy.R.id.progress, 7);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_wait, 8);
        sViewsWithIds.put(com.galtavik.happy.R.id.status_pending_stage2, 9);
        sViewsWithIds.put(com.galtavik.happy.R.id.progress2, 10);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_wait_2, 11);
        sViewsWithIds.put(com.galtavik.happy.R.id.tv_desc, 12);
        sViewsWithIds.put(com.galtavik.happy.R.id.btn_close, 13);
    }

    public StatusDialogBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Fourteen slots: the root at 0 plus the thirteen ids above.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }

    private StatusDialogBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The base takes views in its own parameter order, not slot order: close button 13, ok
        // button 5 and close icon 2, then panels 6, 9 and 3, then texts 1, 12, 8 and 11.
        super(bindingComponent, root, (android.widget.Button) bindings[13],
                (android.widget.Button) bindings[5],
                (android.widget.ImageView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[12],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[11]);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under TagKeys.dataBinding before invalidateAll
        // marks it dirty and requests the first rebind.
        root.setTag(app.databinding.TagKeys.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the dirty flags; this layout binds no expressions.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Returns true while any binding is still dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks every binding dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean n0(int fieldId, int bindingComponent, Object variable) {
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
