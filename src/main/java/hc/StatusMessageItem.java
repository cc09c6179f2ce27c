/*
 * A message item carrying one public flag, updated, beyond its base type.
 */
package hc;

import app.chat.message.MessageItem;

/**
 * A chat row whose shown state is refreshed when its message changes (updated).
 */
public class StatusMessageItem extends MessageItem {
    public boolean updated;
}
