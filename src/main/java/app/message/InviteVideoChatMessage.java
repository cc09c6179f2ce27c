package app.message;

import app.chat.message.MessageItem;

/**
 * An invitation to a video chat (message type 17), with the text shown for it.
 */
public final class InviteVideoChatMessage extends MessageItem {

    public String text;

}
