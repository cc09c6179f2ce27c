/*
 * Chooses SendGiftItemBinder for a CallEvent whose type is SentGift, and ReceiverGiftItemBinder
 * for any other type value.
 */
package app.chat.message3;

import app.chat.message.MessageType;
import chatbinder.ReceiverGiftItemBinder;
import chatbinder.SendGiftItemBinder;
import itemtype.BinderSelector;
import app.message.CallEvent;

public final class GiftBinderSelector implements BinderSelector {
    @Override
    public final Class resolveClass(Object item) {
        CallEvent message = (CallEvent) item;
        return message.type == MessageType.SentGift ?
                SendGiftItemBinder.class : ReceiverGiftItemBinder.class;
    }
}
