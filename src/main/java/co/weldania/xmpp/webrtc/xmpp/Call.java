/*
 * Keeps one call's parties, role, state and signalling link, and forwards every change to the
 * screen's ICallListener. Every state change goes through setCallState, which keeps the previous
 * state and stamps the connect and end times that getCallTime reads. setRtcService installs a
 * listener on the RtcClient. Its events reach the screen, and an RTC error goes to
 * XMPPCallManager.handleCallEnd. Outgoing signalling leaves through XmppChannel.sendMessage to
 * XMPPCallManager.sendRtcMsgWithNo. Incoming messages come back through onMsgReceive. The manager
 * reads and writes the public counters and the receive queue directly.
 */
package co.weldania.xmpp.webrtc.xmpp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rtc.RtcClient;
import signaling.SignalingClient;

/**
 * One video call between a caller and a callee (jids), as XMPPCallManager keeps it by its session
 * id (sid): its role on this side, its state (IDLE until the peer answers, CALLING while connected,
 * CANCEL once ended), the RTC signalling messages exchanged over XMPP in their numbered order,
 * and the screen (ICallListener) told of each change. The RTC side (live's RtcClient) joins the
 * call through getXmppChannel() and reports to it through setRtcService().
 */
public class Call {

    /**
     * Only one kind of call exists, so every Call carries P2P.
     */
    public enum CallType {
        P2P
    }

    public enum CallStreams {
        VIDEO,
        AUDIO
    }

    /**
     * Holds null until setCallRole is called, because the constructor leaves the role unset.
     */
    public enum CallRole {
        P2P_CALLER,
        P2P_CALLEE,
        CHAT_CALLER,
        CHAT_CALLEE
    }

    public enum CallState {
        IDLE,
        CALLING,
        CANCEL
    }

    /**
     * Passed unchanged to ICallListener.onVipCall by onVipCall.
     */
    public enum VipCallStatus {
        REQUEST,
        ACCEPT,
        REJECT
    }

    /** Told when the call's sid changes (the caller's sid is the request's stanza id). */
    public interface OnSidChangeListener {
        void onSidChanged(String sid);
    }

    /** An ICE server the video service names for the call. */
    public static class IceServer {
        /**
         * Fields are final, so an IceServer cannot change once built; setIceServers replaces
         * entries rather than editing them.
         */
        public final String url;
        public final String user;
        public final String password;

        public IceServer(String url, String user, String password) {
            this.url = url;
            this.user = user;
            this.password = password;
        }
    }

    private final String caller;
    private final String callee;
    private final CallType callType;
    private final CallStreams streams;
    private final String callSource;
    /**
     * getTransmitParam returns this map itself, not a copy, so callers' changes show here;
     * putTransmitParam replaces an existing key's value.
     */
    private final Map<String, String> transmitParam = new HashMap<>();
    /**
     * Final list kept for the call's life: setIceServers refills it in place, so a list obtained
     * earlier from getIceServers sees the new servers.
     */
    private final List<IceServer> iceServers = new ArrayList<>();
    /**
     * Stamped when the object is built, not when the call connects; getCallTime uses connectTime
     * instead.
     */
    private final long callStartTime = System.currentTimeMillis();
    /**
     * An inner-class instance, so it always reads this call's current sid, caller and callee,
     * including a sid set after construction.
     */
    private final XmppChannel xmppChannel = new XmppChannel();

    /** Empty until the call is placed (the first commit compares it, and the screen logs it, before). */
    private volatile String sid = "";
    /**
     * Null until setMid is called.
     */
    private String mid;
    private CallRole callRole;
    /**
     * Volatile so readers on other threads see the latest value without the lock; writes happen
     * only in synchronized setCallState.
     */
    private volatile CallState callState = CallState.IDLE;
    private volatile CallState oldState = CallState.IDLE;
    private boolean swap;
    /**
     * 0 means the call never reached CALLING; getCallTime and onCallTerminate rely on this.
     */
    private long connectTime;
    private long endTime;
    private ICallListener callListener;
    private OnSidChangeListener onSidChangeListener;
    private RtcClient rtcClient;

    /** Passes of the heart thread over this call since it ended. */
    public int mCheckCount;
    /** Received signalling messages not yet handed on, and the number of the next one to hand on. */
    public final List<RtcTrsMsg> mReceMsgQueue = new ArrayList<>();
    /**
     * Starts at 1, so the first incoming message expected is number 1; mSendNo starts at 0,
     * meaning nothing has been sent.
     */
    public int mReceNo = 1;
    /** The number of the last signalling message sent. */
    public int mSendNo;

    public Call(String caller, String callee, CallType callType, CallStreams streams, String callSource) {
        this.caller = caller;
        this.callee = callee;
        this.callType = callType;
        this.streams = streams;
        this.callSource = callSource;
    }

    public String getCaller() {
        return caller;
    }

    public String getCallee() {
        return callee;
    }

    public CallType getCallType() {
        return callType;
    }

    public CallStreams getStreams() {
        return streams;
    }

    public String getCallSource() {
        return callSource;
    }

    /** How the call reached this app ("fcm" when a push woke it); null for the usual receiver. */
    private String source;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Map<String, String> getTransmitParam() {
        return transmitParam;
    }

    public void putTransmitParam(String key, String value) {
        transmitParam.put(key, value);
    }

    public String getSid() {
        return sid;
    }

    /**
     * The field is written before the listener runs, so a listener calling getSid sees the new
     * value; it fires even when the sid is unchanged.
     */
    public void setSid(String sid) {
        this.sid = sid;
        if (onSidChangeListener != null) {
            onSidChangeListener.onSidChanged(sid);
        }
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public CallRole getCallRole() {
        return callRole;
    }

    public void setCallRole(CallRole callRole) {
        this.callRole = callRole;
    }

    /** Whether this side is the callee of a call placed as its caller (the caller and callee swap). */
    public boolean isSwap() {
        return swap;
    }

    public void setSwap(boolean swap) {
        this.swap = swap;
    }

    public void setCallListener(ICallListener callListener) {
        this.callListener = callListener;
    }

    public void setOnSidChangeListener(OnSidChangeListener listener) {
        this.onSidChangeListener = listener;
    }

    public CallState getCallState() {
        return callState;
    }

    /** The state before the last change. */
    public CallState getOldState() {
        return oldState;
    }

    public boolean isCallEnded() {
        return callState == CallState.CANCEL;
    }

    public long getCallStartTime() {
        return callStartTime;
    }

    /** How long the call has been (or was) connected, in milliseconds; 0 if it never was. */
    public long getCallTime() {
        // Example: a call that goes from IDLE straight to CANCEL has connectTime 0, so it reports
        // 0.
        if (connectTime == 0) {
            return 0;
        }
        // Example: connected at 1000 and now 4000 gives 3000 while live; once ended at 5000 it
        // stays 4000.
        return (endTime != 0 ? endTime : System.currentTimeMillis()) - connectTime;
    }

    /**
     * Synchronized so that concurrent changes cannot interleave old state, new state and the time
     * stamps; the listener runs while the lock is held.
     */
    public synchronized void setCallState(CallState state, String reason) {
        // Repeating the current state does nothing: no listener call, and a second CALLING does
        // not restart connectTime.
        if (state == callState) {
            return;
        }
        oldState = callState;
        callState = state;
        if (state == CallState.CALLING) {
            connectTime = System.currentTimeMillis();
        } else if (state == CallState.CANCEL) {
            endTime = System.currentTimeMillis();
        }
        if (callListener != null) {
            // Passes the state just replaced and the new one, together with the sid as it stands
            // now.
            callListener.onCallStateChange(sid, oldState, state);
        }
    }

    public List<IceServer> getIceServers() {
        return iceServers;
    }

    public void setIceServers(List<IceServer> servers) {
        iceServers.clear();
        iceServers.addAll(servers);
    }

    public XmppChannel getXmppChannel() {
        return xmppChannel;
    }

    public RtcClient.RtcState getRtcState() {
        // IDLE when no client was attached, or after destroy cleared it.
        return rtcClient == null ? RtcClient.RtcState.IDLE : rtcClient.state;
    }

    /** The RTC side of the call: what happens there reaches the screen, and an RTC failure ends the call. */
    public void setRtcService(RtcClient client) {
        rtcClient = client;
        // Overwrites any listener the client had before; each callback reads sid when the event
        // arrives, not when it is installed.
        client.eventListener = new RtcClient.EventListener() {
            @Override
            public void onRtcConnected() {
                // Sends the sync request before telling the screen to publish, so earlier messages
                // are released once the peer is joined.
                syncMessages();
                if (callListener != null) {
                    callListener.onCallToPublish(sid);
                }
            }

            @Override
            public void onPublishResult(boolean success, String error) {
                if (callListener != null) {
                    callListener.onPublishResult(sid, success, error);
                }
            }

            @Override
            public void onStreamAdded() {
                if (callListener != null) {
                    callListener.onStreamAdded(sid);
                }
            }

            @Override
            public void onCallEstablished() {
                // CALLING stamps connectTime first, so getCallTime just below is near 0 on first
                // connect, or the time elapsed so far if already CALLING.
                setCallState(CallState.CALLING, null);
                if (callListener != null) {
                    callListener.onCallEstablished(sid, getCallTime());
                }
            }

            @Override
            public void onRtcError(String reason) {
                // Ends the call through the manager with the tag "rtc_exception" instead of
                // calling onCallTerminate here, so the manager's end handling runs.
                XMPPCallManager.shared().handleCallEnd(sid, "rtc_exception", reason);
            }
        };
        // Runs after the listener is in place, so anything released by the sync can reach the RTC
        // side.
        syncMessages();
    }

    /** Hands on the messages of the other side that came before the RTC side could take them. */
    private void syncMessages() {
        // The message carries the literal peer id "CalleeSync", the current sid and no body; it is
        // built with whatever sid is set at that moment.
        XMPPCallManager.shared().handleRtcMsgWithNo(new RtcTrsMsg("CalleeSync", sid, null));
    }

    public void onUpdateIce() {
        if (callListener != null) {
            callListener.onUpdateIce(sid);
        }
    }

    public void onFaceRecognition(boolean hasFace) {
        if (callListener != null) {
            callListener.onFaceRecognition(sid, hasFace);
        }
    }

    public void onCallBlur(boolean blur) {
        if (callListener != null) {
            callListener.onCallBlur(sid, blur);
        }
    }

    public void onVipCallInfo(boolean support) {
        if (callListener != null) {
            callListener.onVipCallInfo(sid, support);
        }
    }

    public void onVipCall(VipCallStatus status) {
        if (callListener != null) {
            callListener.onVipCall(sid, status);
        }
    }

    /** The call ended before it was connected. */
    public void onCallError(String reason, String detail) {
        // getCallTime is normally 0 here, because connectTime is only set on CALLING.
        if (callListener != null) {
            callListener.onCallError(sid, reason, detail, getCallTime());
        }
        // The screen is told first; clearing the observer then means any later onMsgReceive for
        // this call is dropped.
        xmppChannel.disconnect();
    }

    /** The connected call ended. */
    public void onCallTerminate(String reason, String detail) {
        if (callListener != null) {
            // connectTime is the raw time stamp, 0 if the call never connected; the duration comes
            // from getCallTime.
            callListener.onCallTerminate(sid, getCallTime(), reason, detail, connectTime);
        }
        xmppChannel.disconnect();
    }

    /** Dropped by the manager: lets go of the screen and the RTC side. */
    public void destroy() {
        // Neither the state nor the channel is touched; the RtcClient keeps its listener, so its
        // events still reach this call but no longer reach a screen.
        callListener = null;
        onSidChangeListener = null;
        rtcClient = null;
        mReceMsgQueue.clear();
    }

    /**
     * The call's signalling channel over XMPP: what the RTC peer sends goes to the other side as a
     * numbered WebRTCContent IQ, and what the other side sent (XMPPCallManager hands it on in order)
     * reaches the peer's observer.
     */
    public class XmppChannel implements SignalingClient {
        /**
         * Set and cleared from different threads; volatile lets onMsgReceive see a disconnect.
         */
        private volatile Observer observer;

        /** Joined at once: the other side is the callee for the caller and the caller for the callee. */
        @Override
        public void connect(String localId, Callback callback) {
            // Example: caller "a" and callee "b" give connect("b") → "a" and connect("a") → "b";
            // null or any other id gives "b".
            String other = localId != null && localId.equals(callee) ? caller : callee;
            if (callback != null) {
                // Reports success at once, since there is nothing to join.
                callback.onSuccess(other);
            }
        }

        @Override
        public void sendMessage(String message, String targetId, Callback callback) {
            // The message goes out unnumbered (-1), with targetId as its peer id; sendRtcMsgWithNo
            // receives it as is.
            XMPPCallManager.shared().sendRtcMsgWithNo(new RtcTrsMsg(targetId, sid, message));
            if (callback != null) {
                // Success is reported as soon as the message is handed to the manager, not when
                // the other side confirms it.
                callback.onSuccess(targetId);
            }
        }

        @Override
        public void setObserver(Observer observer) {
            this.observer = observer;
        }

        @Override
        public void disconnect() {
            // Only drops the observer; nothing is sent to the other side.
            observer = null;
        }

        public void onMsgReceive(String peerId, String message, int msgNo, String sid) {
            // Reads the volatile once, so a disconnect between the check and the call cannot cause
            // a null dereference.
            Observer current = observer;
            if (current != null) {
                current.onMessage(peerId, message);
            }
        }
    }
}
