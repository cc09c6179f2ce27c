/*
 * Binds layout fragment_pager, which has no views or variables: the constructor clears the root's
 * plain tag, then passes the root to setRootTag.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.BaseBinding;

/** Binding of layout/fragment_pager, the mapper's entry for it: no views or variables are bound. */
public final class FragmentPagerBinding extends BaseBinding {
    public FragmentPagerBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        root.setTag(null);
        setRootTag(root);
    }
}
