/*
 * Attaches a binding with no views or data to the pay error dialog's root, after clearing the
 * root's plain tag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_pay_error, the mapper's entry for it: no views or variables are bound. */
public final class DialogPayErrorBinding extends BaseBinding {
    public DialogPayErrorBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        root.setTag(null);
        setRootTag(root);
    }
}
