/*
 * Sticker items whose type is SentSticker use SendStickerProvider. Any other type value renders
 * through ReceiverStickerProvider.
 */
package app.chat.message3;

import app.chat.message.MessageType;
import app.chat.sticker.ReceiverStickerProvider;
import app.chat.sticker.SendStickerProvider;
import itemtype.BinderSelector;
import app.message.CategoryItem;

public final class StickerBinderSelector implements BinderSelector {
    @Override
    public final Class resolveClass(Object item) {
        CategoryItem message = (CategoryItem) item;
        return message.type == MessageType.SentSticker ?
                SendStickerProvider.class : ReceiverStickerProvider.class;
    }
}
