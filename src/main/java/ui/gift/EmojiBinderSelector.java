/*
 * Picks the adapter class for an emoji row: a message whose type name starts with "Sent" gets the
 * sent adapter, and every other type gets the received one.
 */
package ui.gift;

import app.chat.message.MessageItem;
import itemtype.BinderSelector;

/** Shows an emoji (sticker) of the call as sent (the user's own) or received. */
public final class EmojiBinderSelector implements BinderSelector {

    @Override
    public Class resolveClass(Object item) {
        MessageItem message = (MessageItem) item;
        // The check reads the enum constant's name, so any type whose name lacks the "Sent" prefix
        // shows as received.
        return message.type.name().startsWith("Sent") ? VideoSentEmojiAdapter.class : VideoReceivedEmojiAdapter.class;
    }
}
