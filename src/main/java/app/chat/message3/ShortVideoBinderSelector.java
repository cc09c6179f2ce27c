/*
 * Short video messages with type SentShortVideo use SendVideoBinder. Any other type value falls to
 * ReceiverVideoBinder.
 */
package app.chat.message3;

import app.chat.message.MessageType;
import chat.video.ReceiverVideoBinder;
import chat.video.SendVideoBinder;
import itemtype.BinderSelector;
import app.message.ChatMessage3;

public final class ShortVideoBinderSelector implements BinderSelector {
    @Override
    public final Class resolveClass(Object item) {
        ChatMessage3 message = (ChatMessage3) item;
        return message.type == MessageType.SentShortVideo ?
                SendVideoBinder.class : ReceiverVideoBinder.class;
    }
}
