/*
 * Reports a long press on a received video picture to the owning binder's listener through
 * onItemBound.
 */
package chat.video;

import android.view.View;

import app.message.ChatMessage3;

public final class ReceiverVideoLongClickListener implements View.OnLongClickListener {
    public final ReceiverVideoBinder owner;
    public final ChatMessage3 item;

    public ReceiverVideoLongClickListener(ReceiverVideoBinder owner, ChatMessage3 item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (owner.listener != null) {
            owner.listener.onItemBound(item, view);
        }

        // Returning false leaves the long press unconsumed, so the view's default long-click
        // handling still runs.
        return false;
    }
}
