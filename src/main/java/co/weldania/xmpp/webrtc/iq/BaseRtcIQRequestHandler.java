/*
 * Receives set IQs of the vhub signal element and dispatches on the action attribute to the
 * matching XMPPCallManager method keyed by session id. It acknowledges every request. It relies on
 * BaseRtcInfoProvider having parsed the IQ into a BaseRtcInfo, and anything else is only
 * acknowledged.
 */
package co.weldania.xmpp.webrtc.iq;

import androidx.activity.n_2;

import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.packet.IQ;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.RtcTrsMsg;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;
import events.Event;
import events.EventType;

/**
 * Handles the video service's signals of a person-to-person call (vhub in vshow:vhub), as
 * MatchBaseRtcIQRequestHandler does a matched call's: the peer answered (with the call's ICE
 * servers), an RTC message of the peer, the session's end or failure, the peer's face, blur and
 * VIP signals, a recharge.
 */
public class BaseRtcIQRequestHandler extends AbstractIqRequestHandler {

    public BaseRtcIQRequestHandler() {
        // Only set IQs reach this handler, and async mode lets requests be handled concurrently
        // rather than one after another.
        super(BaseRtcInfo.BASE_ELEMENT, BaseRtcInfo.BASE_NAMESPACE, IQ.Type.set, Mode.async);
    }

    @Override
    public IQ handleIQRequest(IQ iq) {
        if (iq instanceof BaseRtcInfo) {
            BaseRtcInfo packet = (BaseRtcInfo) iq;
            String sid = packet.getSid();
            // String.valueOf turns a missing action into "null", which matches no constant, so
            // such a request falls through to the result reply.
            String action = String.valueOf(packet.getAction());
            XMPPCallManager manager = XMPPCallManager.shared();
            if (BaseRtcInfo.ACTION_PEERANSWERED.equals(action)) {
                // The ICE servers are stored only when the call is known, yet handleIceServer is
                // called for the sid either way.
                Call call = manager.getCallById(sid);
                if (call != null) {
                    call.setIceServers(packet.iceServers);
                }
                manager.handleIceServer(sid);
            } else if (BaseRtcInfo.ACTION_WEBRTC.equals(action)) {
                RtcTrsMsg rtcMsg = new RtcTrsMsg(packet.getmRtcJid(), sid, packet.getmRtcMsg());
                rtcMsg.setmMsgNo(packet.getmRtcMsgNo());
                manager.handleRtcMsgWithNo(rtcMsg);
            } else if (BaseRtcInfo.ACTION_SESSION_DISCONNECT.equals(action)) {
                manager.handleRtcTerminate(sid);
            } else if (BaseRtcInfo.ACTION_SESSION_FAILED.equals(action)) {
                manager.handleRtcFailed(sid);
            } else if (BaseRtcInfo.ACTION_RECOGNITION.equals(action)) {
                manager.handleFaceRecognition(sid, packet.isFaceHas());
            } else if (BaseRtcInfo.ACTION_BLUR.equals(action) || BaseRtcInfo.ACTION_BLURCANCEL.equals(action)) {
                manager.handleCallBlur(sid, BaseRtcInfo.ACTION_BLUR.equals(action));
            } else if (BaseRtcInfo.ACTION_VIPCHAT.equals(action)) {
                manager.handleVipCall(packet);
            } else if (BaseRtcInfo.ACTION_RECHARGE.equals(action)) {
                // A recharge signal uses no sid and only emits a ReCharge event.
                n_2.D().source().onNext(new Event(EventType.ReCharge));
            }
        }
        // Returned for every request, including unknown actions, so the service always gets a
        // result.
        return IQ.createResultIQ(iq);
    }
}
