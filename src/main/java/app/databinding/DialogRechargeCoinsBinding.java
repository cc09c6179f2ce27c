/*
 * Builds the recharge dialog's binding from an inflated root. mapBindings collects the four ids of
 * sViewsWithIds into a five-slot array, and the private constructor hands slots 4, 1, 2 and 3 to
 * ImageButtonTextBinding as the button, image and two texts. It keeps no dirty flags:
 * hasPendingBindings always returns false, executeBindings does nothing, and invalidateAll only
 * requests a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;

/**
 * Binding of dialog_recharge_coins, the chat bar's not-enough-coins dialog: title, subtitle, a
 * close icon and the button to the coin store. Binds no expressions.
 */
public final class DialogRechargeCoinsBinding extends ImageButtonTextBinding {

    /**
     * Slot numbers for mapBindings. Slot 0 holds the root, hence the array size of 5.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.btn_recharge, 4);
    }

    public DialogRechargeCoinsBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private DialogRechargeCoinsBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // The super constructor takes the views in button, image, title, subtitle order, which is
        // not slot order.
        super(root, (android.widget.Button) bindings[4], (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], bindingComponent);
        ((View) bindings[0]).setTag(null);
        root.setTag(app.databinding.TagKeys.dataBinding, this);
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
        // With no dirty flags to set, this only schedules a rebind, and that rebind reaches the
        // empty executeBindings.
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
