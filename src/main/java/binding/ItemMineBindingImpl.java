/*
 * Wraps a view inflated from item_mine. The constructor passes root and component to BaseBinding,
 * clears the root's plain tag, then calls setRootTag last.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.BaseBinding;

/** Binding of layout/item_mine, the mapper's entry for it: no views or variables are bound. */
public final class ItemMineBindingImpl extends BaseBinding {
    public ItemMineBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        root.setTag(null);
        setRootTag(root);
    }
}
