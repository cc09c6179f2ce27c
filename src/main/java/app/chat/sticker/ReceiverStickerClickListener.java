/*
 * Click handler for the avatar on a received sticker row: it takes the clicked view's Context and
 * passes it to BaseChatViewHolder.openPeerProfile.
 */
package app.chat.sticker;

import android.content.Context;
import android.view.View;

import app.chat.message3.BaseChatViewHolder;

public final class ReceiverStickerClickListener implements View.OnClickListener {
    public final ReceiverStickerProvider owner;

    public ReceiverStickerClickListener(ReceiverStickerProvider receiverStickerProvider) {
        owner = receiverStickerProvider;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        owner.getClass();
        BaseChatViewHolder.openPeerProfile(context);
    }
}
