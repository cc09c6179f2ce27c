/*
 * Receives a chosen reply with its identity and payload, and reports whether replies are enabled.
 */
package chat.reply;

import callback.PostedCallback;

public interface ReplyActionHandler {
    boolean isEnabled();

    void onReplyChosen(String text, String identity, PostedCallback payload);
}
