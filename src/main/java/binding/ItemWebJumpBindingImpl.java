/*
 * Wraps a view inflated from item_web_jump. Clearing the root's plain tag comes before setRootTag,
 * so whatever that call records stays on the root.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.BaseBinding;

/** Binding of layout/item_web_jump, the mapper's entry for it: no views or variables are bound (the row is the click target). */
public final class ItemWebJumpBindingImpl extends BaseBinding {
    public ItemWebJumpBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        root.setTag(null);
        setRootTag(root);
    }
}
