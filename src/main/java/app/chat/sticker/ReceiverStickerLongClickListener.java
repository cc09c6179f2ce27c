/*
 * Long-press handler for a received sticker's icon. It keeps the message it was created for and
 * forwards it, with the pressed view, to the provider's listener if one is set.
 */
package app.chat.sticker;

import android.view.View;

import app.message.CategoryItem;
import ui.ItemActionListener;

public final class ReceiverStickerLongClickListener implements View.OnLongClickListener {
    public final ReceiverStickerProvider owner;
    public final CategoryItem message;

    public ReceiverStickerLongClickListener(ReceiverStickerProvider receiverStickerProvider, CategoryItem message) {
        owner = receiverStickerProvider;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        final ItemActionListener itemActionListener = owner.listener;
        if (itemActionListener != null) {
            itemActionListener.onItemBound(message, v);
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
