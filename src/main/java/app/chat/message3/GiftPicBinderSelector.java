/*
 * Returns the receiver gift-picture holder for every item; the cast still rejects anything that is
 * not a ChatMessage2.
 */
package app.chat.message3;

import app.message.ChatMessage2;
import chat.item.ReceiverGiftPicHolder;
import itemtype.BinderSelector;

/**
 * A picture asking for a gift is only ever received.
 */
public final class GiftPicBinderSelector implements BinderSelector {
    @Override
    public final Class resolveClass(Object item) {
        ChatMessage2 message = (ChatMessage2) item;
        return ReceiverGiftPicHolder.class;
    }
}
