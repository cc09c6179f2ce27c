/*
 * A chat list item showing a titled card with subtitle, link and image.
 */
package app.message;

import app.chat.message.MessageItem;

public final class DetailMessage extends MessageItem {

    public String title;
    public String subtitle;
    public String url;
    public String imageUrl;

}
