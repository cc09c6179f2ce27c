/*
 * Receives chat-vhub set IQs, sends each one to the call manager or the event stream according to
 * its action, and then acknowledges it. Only requests that arrive as MatchBaseRtcInfo are acted
 * on; any other non-null IQ is acknowledged with no other effect.
 */
package co.weldania.xmpp.webrtc.iq;

import androidx.activity.n_2;

import co.weldania.xmpp.webrtc.xmpp.RtcTrsMsg;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import events.EventType;
import events.Event;

import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.EmptyResultIQ;
import org.jivesoftware.smack.packet.IQ;

/**
 * A recipe for handling Incoming packets
 */
public class MatchBaseRtcIQRequestHandler implements IQRequestHandler {

    public static final String BASE_NAMESPACE = "vshow:chat-vhub";
    public static final String BASE_ELEMENT = "chat-vhub";

    @Override
    public String getElement() {
        return BASE_ELEMENT;
    }

    @Override
    public Mode getMode() {
        // In async mode Smack may run requests concurrently, rather than one at a time in arrival
        // order as in sync mode.
        return Mode.async;
    }

    @Override
    public String getNamespace() {
        return BASE_NAMESPACE;
    }

    @Override
    public IQ.Type getType() {
        return IQ.Type.set;
    }

    @Override
    public IQ handleIQRequest(IQ iq) {
        if (iq != null) {
            if (iq instanceof MatchBaseRtcInfo) {
                MatchBaseRtcInfo packet = (MatchBaseRtcInfo) iq;
                String sid = packet.getSid();
                String payload = packet.toXML().toString();

                String action = packet.getAction();
                // equals is called on the action, so it must be non-null; an action that matches
                // no branch is acknowledged with no other effect.
                if (action.equals(MatchBaseRtcInfo.ACTION_PEERANSWERED)) {
                    XMPPCallManager.shared().handleIceServer(sid);
                } else if (action.equals(MatchBaseRtcInfo.ACTION_WEBRTC)) {
                    // The WebRTC text is wrapped with its sender JID and sid, and its message
                    // number is copied in before the call manager handles it.
                    RtcTrsMsg rtcMsg = new RtcTrsMsg(packet.getmRtcJid(), packet.getSid(), packet.getmRtcMsg());
                    rtcMsg.setmMsgNo(packet.getmRtcMsgNo());
                    rtcMsg.getmMsgNo();
                    sid = packet.getSid();
                    String stanzaId = packet.getStanzaId();
                    String message = rtcMsg.getMessage();

                    XMPPCallManager.shared().handleRtcMsgWithNo(rtcMsg);
                } else if (action.equals(MatchBaseRtcInfo.ACTION_SESSION_DISCONNECT)) {
                    XMPPCallManager.shared().handleRtcTerminate(packet.getSid());
                } else if (action.equals(MatchBaseRtcInfo.ACTION_SESSION_FAILED)) {
                    XMPPCallManager.shared().handleRtcFailed(packet.getSid());
                } else if (action.equals(MatchBaseRtcInfo.ACTION_RECOGNITION)) {
                    XMPPCallManager.shared().handleFaceRecognition(packet.getSid(), packet.isFaceHas());
                } else if (MatchBaseRtcInfo.ACTION_BLUR.equals(packet.getAction()) || MatchBaseRtcInfo.ACTION_BLURCANCEL.equals(packet.getAction())) {
                    // Blur and BlurCancel share one call: true means Blur, false means BlurCancel.
                    XMPPCallManager.shared().handleCallBlur(packet.getSid(), MatchBaseRtcInfo.ACTION_BLUR.equals(packet.getAction()));
                } else if (MatchBaseRtcInfo.ACTION_RECHARGE.equals(packet.getAction())){
                    // A recharge notice uses no sid; it only publishes a ReCharge event.
                    n_2.D().source().onNext(new Event(EventType.ReCharge));
                }
            }

            // Send confirmation packet back
            return IQ.createResultIQ(iq);
        }
        // A null request gets a bare empty result that is not tied to any request.
        return new EmptyResultIQ();
    }
}
