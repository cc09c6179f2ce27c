package app.message;

import app.chat.message.MessageItem;

/**
 * A video call in the chat list (message types 10, 11, 12): its status (0 done, 1 cancelled,
 * 2 missed, 3 rejected) and, for a done call, its length.
 */
public final class VideoCallMessage extends MessageItem {

    public int callStatus;
    public long duration;

}
