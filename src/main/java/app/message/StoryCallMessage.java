package app.message;

import app.chat.message.MessageItem;

/**
 * A story's call in the chat list (message type 46); its type alone marks it.
 */
public final class StoryCallMessage extends MessageItem {

}
