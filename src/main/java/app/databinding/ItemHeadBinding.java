/*
 * Wraps the item head layout's root in a binding with no state, clearing the root's plain tag
 * before calling setRootTag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/item_head, the mapper's entry for it: no views or variables are bound. */
public final class ItemHeadBinding extends BaseBinding {
    public ItemHeadBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        // In Android's View, setTag(null) clears only the untyped tag; keyed tags are stored
        // separately.
        root.setTag(null);
        setRootTag(root);
    }
}
