package chat.reply;

import replies.ReplyPayload;

/**
 * Receiver for a reply picked from the two-answer panel.
 */
public interface ReplyActionHandler {
    boolean isEnabled();

    void onReplyChosen(String text, String identity, ReplyPayload payload);
}
