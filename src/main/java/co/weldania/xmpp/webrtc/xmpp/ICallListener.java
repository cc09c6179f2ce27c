/*
 * Callbacks that a Call fires at its screen, each tagged with the call's sid as it stands at that
 * moment. State changes come from setCallState while the call's lock is held. Publish, stream and
 * established events come from the RtcClient listener that setRtcService installs. The rest are
 * forwarded unchanged by Call's matching on… methods.
 */
package co.weldania.xmpp.webrtc.xmpp;

/**
 * What a call's screen hears of its call (Call.setCallListener): its state, the RTC side's
 * progress, the peer's signals, and how it ended.
 */
public interface ICallListener {
    /**
     * Fired only on a real change, never for a repeat of the same state, and while Call holds its
     * lock.
     */
    void onCallStateChange(String sid, Call.CallState oldState, Call.CallState newState);

    /** The signalling channel is joined: the local stream can be published. */
    void onCallToPublish(String sid);

    /**
     * Forwards the RtcClient's publish result; errMessage is whatever that client gave.
     */
    void onPublishResult(String sid, boolean result, String errMessage);

    /**
     * Fired for each onStreamAdded event of the RtcClient.
     */
    void onStreamAdded(String sid);

    /**
     * Duration is Call.getCallTime in milliseconds, taken just after the state became CALLING, so
     * it is near 0 on first connect.
     */
    void onCallEstablished(String sid, long duration);

    /** The peer answered: the call's ICE servers are known and its RTC side can start. */
    void onUpdateIce(String sid);

    /**
     * Forwarded by Call.onFaceRecognition without change.
     */
    void onFaceRecognition(String sid, boolean hasFace);

    void onCallBlur(String sid, boolean blur);

    void onVipCallInfo(String sid, boolean support);

    /**
     * status is the Call.VipCallStatus handed to Call.onVipCall: REQUEST, ACCEPT or REJECT.
     */
    void onVipCall(String sid, Call.VipCallStatus status);

    /** The call ended before it was connected. */
    void onCallError(String sid, String reason, String message, long duration);

    /** The connected call ended. */
    void onCallTerminate(String sid, long duration, String errReason, String errMessage, long connectTime);
}
