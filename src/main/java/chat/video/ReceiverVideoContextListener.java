/*
 * When the avatar of a received video row is tapped, passes the tapped view's context to
 * BaseChatViewHolder.openPeerProfile.
 */
package chat.video;

import android.content.Context;
import android.view.View;

import app.chat.message3.BaseChatViewHolder;

public final class ReceiverVideoContextListener implements View.OnClickListener {
    public final ReceiverVideoBinder owner;

    public ReceiverVideoContextListener(ReceiverVideoBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Context ctx = view.getContext();
        BaseChatViewHolder.openPeerProfile(ctx);
    }
}
