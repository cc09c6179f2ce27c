/*
 * A list item holding only a line of notice text.
 */
package chatmessage;

import app.chat.message.MessageItem;

/**
 * A notice shown as a row of the chat list (not a stored message): its text.
 */
public class ChatTipMessage extends MessageItem {
    public String text;
}
