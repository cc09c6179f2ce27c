/*
 * Wraps a view inflated from layout_multi_payment_item. The root's plain tag is nulled before
 * setRootTag, so the clearing cannot wipe what that call records.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.BaseBinding;

/** Binding of layout/layout_multi_payment_item, the mapper's entry for it: no views or variables are bound. */
public final class LayoutMultiPaymentItemBindingImpl extends BaseBinding {
    public LayoutMultiPaymentItemBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        root.setTag(null);
        setRootTag(root);
    }
}
