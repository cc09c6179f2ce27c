/*
 * Wraps a view inflated from message_header. The root's plain tag is emptied before setRootTag, so
 * that later call's record is not undone.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.BaseBinding;

/** Binding of layout/message_header, the mapper's entry for it: no views or variables are bound. */
public final class MessageHeaderBindingImpl extends BaseBinding {
    public MessageHeaderBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(root, bindingComponent);
        root.setTag(null);
        setRootTag(root);
    }
}
