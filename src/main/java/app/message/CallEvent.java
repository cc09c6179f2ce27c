/*
 * A chat list item for a call or media event: content and translation, media location and
 * duration, and gift details with price, title and icon.
 */
package app.message;

import app.chat.message.MessageItem;

public final class CallEvent extends MessageItem {

    public String content;

    public boolean outgoing;
    public boolean translated;
    public String translatedText;
    /**
     * Final, so it is NoTranslate for every instance.
     */
    public final TranslateState translateState = TranslateState.NoTranslate;

    public String caption;
    public String remoteUrl;
    public String localPath;
    /**
     * -1 until a duration is assigned.
     */
    public long durationMs = -1L;
    public int subType;
    public String giftId;
    public int giftPrice;
    // The gift's title and icon, filled from the prop list with its price (AppHelper.fillPropDetailsChecked).
    public String giftTitle;
    public String iconUrl;
    public boolean vip;
    public boolean askFor;
    public String giftSource;
    public String sessionId;
    public long forMessageId;

}
