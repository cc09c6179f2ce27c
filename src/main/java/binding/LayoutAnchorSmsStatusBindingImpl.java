/*
 * Wraps a view inflated from layout_anchor_sms_status on top of ChatFooterCallback, passing
 * component, root and zero to it. It then empties the root's plain tag before setRootTag runs.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.databinding.ChatFooterCallback;

/**
 * Binding of layout/layout_anchor_sms_status, the mapper's entry for it: the anchor chat's reward
 * message bar, no views or variables bound.
 */
public final class LayoutAnchorSmsStatusBindingImpl extends ChatFooterCallback {
    public LayoutAnchorSmsStatusBindingImpl(View root, DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }
}
