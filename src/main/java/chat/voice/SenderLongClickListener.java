/*
 * Long-click handler for a sent voice bubble that passes the message and the pressed view to the
 * owner's ItemActionListener, if one is set.
 */
package chat.voice;

import android.view.View;

import app.message.ChatMessageInfo;

import ui.ItemActionListener;

public final class SenderLongClickListener implements View.OnLongClickListener {
    public final SenderVoiceItem owner;
    public final ChatMessageInfo message;

    public SenderLongClickListener(SenderVoiceItem owner, ChatMessageInfo message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The listener is read at press time, not when this handler is created.
        ItemActionListener itemActionListener = owner.listener;
        if (itemActionListener == null) {
            return false;
        }
        itemActionListener.onItemBound(message, view);
        // Both paths return false, so the long press is not marked consumed.
        return false;
    }
}
