package items;

import app.chat.message.MessageItem;

/**
 * A control message of a chat thread (an instruction for the app, not a line to show): the call
 * screen drops it from the messages it lists.
 */
public final class ControlMessage extends MessageItem {
}
