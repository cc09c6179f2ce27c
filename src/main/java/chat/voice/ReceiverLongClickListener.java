/*
 * Long-click handler for a received voice bubble that passes the message and the pressed view to
 * the owner's ItemActionListener, if one is set.
 */
package chat.voice;

import android.view.View;

import app.message.ChatMessageInfo;

import ui.ItemActionListener;

public final class ReceiverLongClickListener implements View.OnLongClickListener {
    public final ReceiverVoiceItem owner;
    public final ChatMessageInfo message;

    public ReceiverLongClickListener(ReceiverVoiceItem owner, ChatMessageInfo message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The listener is read at press time, so a listener assigned to the owner after binding is
        // still used.
        ItemActionListener itemActionListener = owner.listener;
        if (itemActionListener == null) {
            return false;
        }
        itemActionListener.onItemBound(message, view);
        // Both paths return false, so the long press is left unconsumed.
        return false;
    }
}
