/*
 * Callback for the delete, forward and retry actions that the chat UI raises on a single
 * MessageItem.
 */
package app.chat.message2;

import co.weldania.core.dao.Thread;
import app.chat.message.MessageItem;

public interface MessageActionCallback {
    void onMessageDelete(MessageItem messageItem);

    void onMessageForward(Thread thread, MessageItem messageItem);

    void onMessageRetry(MessageItem messageItem);
}
