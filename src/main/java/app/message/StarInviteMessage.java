/*
 * A chat list item whose type alone marks it; it adds no fields.
 */
package app.message;

import app.chat.message.MessageItem;

public final class StarInviteMessage extends MessageItem {

}
