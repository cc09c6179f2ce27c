package app.message;

import app.chat.message.MessageItem;

/**
 * Has no fields, so its type alone marks it in the list.
 */
public final class SignalMessage extends MessageItem {
    // The text the activity entry shows with its gift demand (AppHelper.getGiftDemandText).
    public String content;

}
