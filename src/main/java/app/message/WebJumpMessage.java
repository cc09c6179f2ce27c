package app.message;

import app.chat.message.MessageItem;

/**
 * A card that opens a web page (message type 302): its page, picture, title and text.
 */
public final class WebJumpMessage extends MessageItem {

    public String webUrl;
    public String imageUrl;
    public String messageTitle;
    public String messageText;

}
