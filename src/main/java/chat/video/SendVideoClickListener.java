/*
 * Forwards a tap on a sent video picture to the owning binder's listener along with the tapped
 * view, and does nothing when no listener is set.
 */
package chat.video;

import android.view.View;

import app.message.ChatMessage3;

public final class SendVideoClickListener implements View.OnClickListener {
    public final SendVideoBinder owner;
    public final ChatMessage3 item;

    public SendVideoClickListener(SendVideoBinder owner, ChatMessage3 item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if(owner.listener != null) {
            owner.listener.onItemClicked(item, view);
        }
    }
}
