/*
 * Creates a binding that maps no views: it only clears the root's tag and then registers itself on
 * the root through BaseBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout/dialog_verify, the mapper's entry for it: no views or variables are bound. */
public final class DialogVerifyBinding extends BaseBinding {
    public DialogVerifyBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        root.setTag(null);
        setRootTag(root);
    }
}
