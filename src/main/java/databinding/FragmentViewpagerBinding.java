/*
 * Binds layout fragment_viewpager, which has no views or variables; the constructor only clears
 * the root's tag and then calls setRootTag.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.BaseBinding;

/** Binding of layout/fragment_viewpager, the mapper's entry for it: no views or variables are bound. */
public final class FragmentViewpagerBinding extends BaseBinding {
    public FragmentViewpagerBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        root.setTag(null);
        setRootTag(root);
    }
}
