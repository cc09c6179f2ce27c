/*
 * Long-press handler for a sent sticker's icon: it keeps the bound message and hands it, with the
 * pressed view, to the provider's listener when that is non-null; returning false leaves the press
 * unconsumed.
 */
package app.chat.sticker;

import android.view.View;

import app.message.CategoryItem;
import ui.ItemActionListener;

public final class SendStickerLongClickListener implements View.OnLongClickListener {
    public final SendStickerProvider owner;
    public final CategoryItem message;

    public SendStickerLongClickListener(SendStickerProvider sendStickerProvider, CategoryItem message) {
        owner = sendStickerProvider;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        final ItemActionListener itemActionListener = owner.listener;
        if (itemActionListener != null) {
            itemActionListener.onItemBound(message, v);
        }
        return false;
    }
}
