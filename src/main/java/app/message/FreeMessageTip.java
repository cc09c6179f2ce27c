package app.message;

import app.chat.message.MessageItem;

public final class FreeMessageTip extends MessageItem {

    /**
     * -1 and an empty label are the unset defaults.
     */
    public int index = -1;
    public String label = "";
    /** The free-message step the tip stands at, sent with the VIP dialog it opens; 0 unless set. */
    public int step;

}
