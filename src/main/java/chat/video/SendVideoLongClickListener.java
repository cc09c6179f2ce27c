/*
 * Reports a long press on a sent video picture to the owning binder's listener through
 * onItemBound, and returns false so the press is not consumed.
 */
package chat.video;

import android.view.View;

import app.message.ChatMessage3;

public final class SendVideoLongClickListener implements View.OnLongClickListener {
    public final SendVideoBinder owner;
    public final ChatMessage3 item;

    public SendVideoLongClickListener(SendVideoBinder owner, ChatMessage3 item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (owner.listener != null) {
            owner.listener.onItemBound(item, view);
        }

        return false;
    }
}
