/*
 * When the avatar of a sent video row is tapped, passes the tapped view's context to
 * BaseChatViewHolder.openUserDetail.
 */
package chat.video;

import android.content.Context;
import android.view.View;

import app.chat.message3.BaseChatViewHolder;

public final class SendVideoContextListener implements View.OnClickListener {
    public final SendVideoBinder owner;

    public SendVideoContextListener(SendVideoBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Context ctx = view.getContext();
        BaseChatViewHolder.openUserDetail(ctx);
    }
}
