/*
 * Builds the exit dialog's binding from the inflated layout: mapBindings finds the two texts by
 * id, and the binding attaches itself to the root. Every binding hook is empty, since the layout
 * has no expressions.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;

/**
 * Base of the profile editor's leave-without-saving dialog (dialog_edit_exit): cancel and confirm. Binds no expressions.
 */
public final class DialogEditExitBinding2 extends app.databinding.DialogEditExitBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 are cancel and confirm, in the order the parent's constructor takes them;
        // slot 0 is the root, hence 3 slots.
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
    }

    public DialogEditExitBinding2(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogEditExitBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        root.setTag(app.databinding.TagKeys.dataBinding, this);
        // invalidateAll only requests a rebind and executeBindings does nothing, so this call
        // changes no view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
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
}
