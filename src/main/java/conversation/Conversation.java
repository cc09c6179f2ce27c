/*
 * An implementation fills its own fields from a stored message when readFromMessage is called with
 * it.
 */
package conversation;

import co.weldania.core.dao.Message;

/**
 * Extra state a chat item reads from its stored message (MessageItem.thread): a story choice, a
 * conversation flag... chosen by the message's category id.
 */
public interface Conversation {
    void readFromMessage(Message message);
}
