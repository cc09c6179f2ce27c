package selector;

import app.chat.message.MessageType;
import app.message.MessageInfo;
import itemtype.BinderSelector;
import messageinfo.ReceiverMessageInfoItem;
import messageinfo.SendMessageInfoItem;

/**
 * A sent text shows in the sender row, every other text in the receiver row.
 */
public final class MessageInfoBinderSelector implements BinderSelector {
    @Override
    public final Class resolveClass(Object item) {
        MessageInfo message = (MessageInfo) item;
        return message.type == MessageType.SentText ? SendMessageInfoItem.class : ReceiverMessageInfoItem.class;
    }
}
