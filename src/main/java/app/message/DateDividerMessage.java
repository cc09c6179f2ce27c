/*
 * A chat list item showing a divider text that is fixed at construction.
 */
package app.message;

import app.chat.message.MessageItem;

public final class DateDividerMessage extends MessageItem {
    public final String text;

    public DateDividerMessage(String text) {
        this.text = text;
    }
}
