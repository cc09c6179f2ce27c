/*
 * Picks the item binder class for an ask-for-gift chat message from the message's type.
 */
package app.chat.message3;

import app.chat.message.MessageType;
import app.message.ChatMessage;
import chatbinder.ReceiverTextItemBinder;
import chatbinder.SendTextItemBinder;
import itemtype.BinderSelector;

/**
 * An ask-for-gift message the user sent shows in the sender row, one received in the receiver row.
 */
public final class DemandGiftBinderSelector implements BinderSelector {
    @Override
    public final Class resolveClass(Object item) {
        ChatMessage message = (ChatMessage) item;
        // Every type other than SendDemandGift falls to the receiver binder; an item that is not a
        // ChatMessage fails the cast.
        return message.type == MessageType.SendDemandGift ? SendTextItemBinder.class : ReceiverTextItemBinder.class;
    }
}
