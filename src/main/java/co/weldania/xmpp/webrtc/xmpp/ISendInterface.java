/*
 * Outgoing call signals, each naming the call by sid, by mid or by the Call itself.
 */
package co.weldania.xmpp.webrtc.xmpp;

/**
 * What this side sends about its calls to the video service (XMPPCallManager): one signal IQ each.
 */
public interface ISendInterface {
    void sendBlur(String sid, boolean blur);

    void sendCallAccept(String sid);

    void sendCallCancel(String sid);

    void sendCallCheck(String sid);

    void sendCallReady(String sid);

    void sendCallReject(String sid);

    /**
     * Takes the chat mid together with the Call, unlike the sid-only signals.
     */
    void sendChat(String mid, Call call);

    void sendChatCancel(String mid);

    void sendFaceRecognition(String sid, boolean hasFace);

    void sendMatchChatCancel(Call call, String mid);

    void sendP2pCall(Call call);

    /**
     * Overload that adds three int values to the P2P call request.
     */
    void sendP2pCall(Call call, int userGrade, int anchorGrade, int isStar);

    void sendRtcConnect(String sid);

    void sendRtcFail(String sid);

    void sendRtcTerminate(String sid);
}
