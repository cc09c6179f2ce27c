/*
 * Binds layout fragment_video_history, which has nothing to bind: the constructor clears the
 * root's plain tag and then calls setRootTag with the root.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.BaseBinding;

/** Binding of layout/fragment_video_history, the mapper's entry for it: no views or variables are bound. */
public final class FragmentVideoHistoryBinding extends BaseBinding {
    public FragmentVideoHistoryBinding(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        root.setTag(null);
        setRootTag(root);
    }
}
