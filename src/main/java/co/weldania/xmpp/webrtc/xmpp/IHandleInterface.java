/*
 * Entry points for call events arriving from the video service. All but handleCallCancel name the
 * call by sid.
 */
package co.weldania.xmpp.webrtc.xmpp;

/**
 * What the video service tells this side about its calls (XMPPCallManager handles each).
 */
public interface IHandleInterface {
    void handleCallBlur(String sid, boolean blur);

    void handleCallCancel();

    /**
     * Call's RTC error path calls this with reason "rtc_exception" and the RTC side's message as
     * detail.
     */
    void handleCallEnd(String sid, String reason, String detail);

    void handleCallIn(String sid);

    void handleCallResponse(String sid);

    void handleFaceRecognition(String sid, boolean hasFace);

    void handleIceServer(String sid);

    void handleRtcFailed(String sid);

    void handleRtcTerminate(String sid);
}
