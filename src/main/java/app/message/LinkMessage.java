/*
 * A chat list item that carries only a URL to show.
 */
package app.message;

import app.chat.message.MessageItem;

public final class LinkMessage extends MessageItem {

    public String url;

}
