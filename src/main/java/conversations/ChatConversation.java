/*
 * Records a message's category and reads nothing from the message itself, so readFromMessage
 * leaves the object's state unchanged.
 */
package conversations;

import co.weldania.core.dao.Message;
import conversation.Conversation;

/**
 * The state of a message of a plain chat category (any category but 1, the story choices): it
 * keeps only its category; such a message stores no state of its own to read.
 */
public final class ChatConversation implements Conversation {
    public final int category;

    public ChatConversation(int category) {
        this.category = category;
    }

    @Override
    public void readFromMessage(Message message) {
    }
}
