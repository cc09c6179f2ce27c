/*
 * A binding with nothing to bind: construction only re-tags the root view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/activity_fortumo_products, the mapper's entry for it: no views or variables are bound. */
public final class ActivityFortumoProductsBinding extends BaseBinding {
    public ActivityFortumoProductsBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        // Clears the plain tag, then setRootTag links the root to this binding so it can be looked
        // up from the view.
        root.setTag(null);
        setRootTag(root);
    }
}
