/*
 * A chat list item with a duration in seconds and a start time.
 */
package app.message;

import app.chat.message.MessageItem;

public final class TimedMessage extends MessageItem {

    public int seconds;
    public long startTimeMs = -1L;

}
