package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.BaseBinding;

/** Binding of layout/item_custom_tab, the mapper's entry for it: no views or variables are bound. */
public final class ItemCustomTabBinding extends BaseBinding {
    public ItemCustomTabBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        root.setTag(null);
        setRootTag(root);
    }
}
