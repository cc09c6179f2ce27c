/*
 * Wraps a view inflated from layout_main_entry_first_show. The constructor hands root and
 * component to BaseBinding, clears the root's plain tag, and finally calls setRootTag.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.BaseBinding;

/** Binding of layout/layout_main_entry_first_show, the mapper's entry for it: no views or variables are bound. */
public final class LayoutMainEntryFirstShowBindingImpl extends BaseBinding {
    public LayoutMainEntryFirstShowBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        root.setTag(null);
        setRootTag(root);
    }
}
