package app.message;

import app.chat.message.MessageItem;

/**
 * Chat item holding text, caption, remote URL, local path, direction and subtype.
 */
public final class ChatMessage extends MessageItem {

    public String content;
    public String caption;

    public String remoteUrl;
    public String localPath;

    public boolean outgoing;
    public int subType;
    public String text;
    public String giftId;
    public boolean reply;
    public int giftPrice;
    public String giftTitle;
    // The gift's icon, filled from the prop list with its price and title (AppHelper.fillPropDetails).
    public String iconUrl;

}
