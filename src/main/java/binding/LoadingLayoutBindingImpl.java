/*
 * Wraps a view inflated from loading_layout. BaseBinding gets root and component, the root's plain
 * tag is cleared, and setRootTag is called last.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.BaseBinding;

/** Binding of layout/loading_layout, the mapper's entry for it: no views or variables are bound. */
public final class LoadingLayoutBindingImpl extends BaseBinding {
    public LoadingLayoutBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        root.setTag(null);
        setRootTag(root);
    }
}
