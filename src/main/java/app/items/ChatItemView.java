/*
 * Contract for a chat item view that accepts a timestamp in seconds, a sender, a status and a read
 * state.
 */
package app.items;

import app.chat.message.MessageItem;

public interface ChatItemView {

    void setTimestamp(long timestampSec);

    void setSender(MessageItem sender);

    int getType();

    int getStatus();

    void setStatus(int status);

    void setRead(long timestampSec, boolean timeDisplay);
}
