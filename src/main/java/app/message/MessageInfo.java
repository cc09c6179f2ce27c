/*
 * A base chat list item for text messages, holding sender, avatar, content, pin flag, translation
 * state and a sensitivity marker; BillingMessage extends it.
 */
package app.message;

import app.chat.message.MessageItem;

public class MessageInfo extends MessageItem {

    public boolean pinned = false;

    public String content = null;
    public String senderName = null;
    /** The time shown under a received text (chat_item_receiver_text). */
    public String time;
    /**
     * Starts at NoTranslate and, unlike the one in CallEvent, can be changed.
     */
    public TranslateState translateState = TranslateState.NoTranslate;
    public String avatarUrl = null;

    public String extraInfo = null;
    public String text;
    public String translatedText;
    public String textAction;
    public boolean containSensitive;
    public String textJid;

}
