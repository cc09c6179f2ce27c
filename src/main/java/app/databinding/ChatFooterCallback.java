/*
 * Carries no views of its own; each subclass chooses how many observable local fields it needs and
 * passes that count straight to the parent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout_anchor_sms_status, the anchor chat's reward message bar included in
 * fragment_message_anchor; its parent binding rebinds it with its own.
 */
public abstract class ChatFooterCallback extends ViewDataBinding {

    public ChatFooterCallback(Object bindingComponent, View root, int localFieldCount) {
        super(localFieldCount, root, bindingComponent);
    }
}
