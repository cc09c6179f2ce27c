package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.BaseBinding;

/** Binding of layout/free_message_empty_layout, the mapper's entry for it: no views or variables are bound. */
public final class FreeMessageEmptyLayoutBinding extends BaseBinding {
    public FreeMessageEmptyLayoutBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        root.setTag(null);
        setRootTag(root);
    }
}
