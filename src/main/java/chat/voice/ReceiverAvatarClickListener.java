/*
 * Click handler attached to the avatar of a received voice row once its audio is ready; a click
 * opens the peer profile using the clicked view's context.
 */
package chat.voice;

import android.view.View;

import app.chat.message3.BaseChatViewHolder;

public final class ReceiverAvatarClickListener implements View.OnClickListener {
    public final ReceiverVoiceItem owner;

    public ReceiverAvatarClickListener(ReceiverVoiceItem owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        BaseChatViewHolder.openPeerProfile(view.getContext());
    }
}
