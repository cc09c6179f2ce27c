/*
 * A layout with no views and no variables, so the constructor's only work is tagging the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout/activity_container, the payment channel dialog's empty frame: no views, no
 * variables (its base's thumbnail slot stays empty).
 */
public final class ActivityContainerBinding extends BaseThumbItemBinding {
    public ActivityContainerBinding(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, null);
        // Clears the root's plain tag, then setRootTag ties the root view to this binding so the
        // binding can be found from the view.
        root.setTag(null);
        setRootTag(root);
    }
}
