/*
 * Immutable record of one signalling message; only its sequence number can change. Call's
 * XmppChannel builds these unnumbered for sending, and Call's sync builds one with a null message.
 */
package co.weldania.xmpp.webrtc.xmpp;

/**
 * One RTC signalling message of a call carried over XMPP: the peer it goes to or came from, the
 * call's sid, the message, and its number in the call's sequence (-1 until numbered).
 */
public class RtcTrsMsg {
    private final String peerid;
    private final String sid;
    private final String message;
    /**
     * -1 marks a message that has not been given a number yet; setmMsgNo assigns it.
     */
    private int mMsgNo = -1;

    public RtcTrsMsg(String peerid, String sid, String message) {
        this.peerid = peerid;
        this.sid = sid;
        this.message = message;
    }

    /**
     * The copy keeps the number as well, so a copied message stays in the same place in the
     * sequence.
     */
    public RtcTrsMsg(RtcTrsMsg msg) {
        this(msg.peerid, msg.sid, msg.message);
        mMsgNo = msg.mMsgNo;
    }

    public String getPeerid() {
        return peerid;
    }

    public String getSid() {
        return sid;
    }

    public String getMessage() {
        return message;
    }

    public int getmMsgNo() {
        return mMsgNo;
    }

    public void setmMsgNo(int msgNo) {
        mMsgNo = msgNo;
    }
}
