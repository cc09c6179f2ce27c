/*
 * Metadata for a text message, with a flag, gift id and reply marker.
 */
package app.message;

import app.chat.message.MessageMetadata;

public final class ChatMessage2 extends MessageMetadata {
    public String text;
    public boolean flag;
    public String giftId;
    public boolean reply;

}
