/*
 * Click handler for the avatar on a sent sticker row; it passes the clicked view's Context to
 * BaseChatViewHolder.openUserDetail.
 */
package app.chat.sticker;

import android.content.Context;
import android.view.View;

import app.chat.message3.BaseChatViewHolder;

public final class SendStickerClickListener implements View.OnClickListener {
    public final SendStickerProvider owner;

    public SendStickerClickListener(SendStickerProvider sendStickerProvider) {
        owner = sendStickerProvider;
    }

    @Override
    public void onClick(View v) {
        Context context = v.getContext();
        owner.getClass();
        BaseChatViewHolder.openUserDetail(context);
    }
}
