/*
 * Click handler for the avatar on a sent voice row; a click calls
 * BaseChatViewHolder.openUserDetail with the clicked view's context.
 */
package chat.voice;

import android.view.View;

import app.chat.message3.BaseChatViewHolder;

public final class SenderAvatarClickListener implements View.OnClickListener {
    public final SenderVoiceItem owner;

    public SenderAvatarClickListener(SenderVoiceItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        BaseChatViewHolder.openUserDetail(view.getContext());
    }
}
