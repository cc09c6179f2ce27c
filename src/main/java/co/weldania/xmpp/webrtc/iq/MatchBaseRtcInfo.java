/*
 * Reuses BaseRtcInfo entirely and only swaps the element and namespace, so a matched call's
 * signals carry chat-vhub rather than vhub.
 */
package co.weldania.xmpp.webrtc.iq;

import co.weldania.xmpp.webrtc.xmpp.Call;

/**
 * The signal IQ of a matched call (chat-vhub in vshow:chat-vhub): the same fields and actions as
 * BaseRtcInfo's person-to-person one, handled by MatchBaseRtcIQRequestHandler.
 */
public class MatchBaseRtcInfo extends BaseRtcInfo {

    public MatchBaseRtcInfo() {
        super(MatchBaseRtcIQRequestHandler.BASE_ELEMENT, MatchBaseRtcIQRequestHandler.BASE_NAMESPACE);
    }

    /**
     * Same call-and-action form as BaseRtcInfo's, under the chat-vhub element and namespace.
     */
    public MatchBaseRtcInfo(Call call, String action) {
        super(MatchBaseRtcIQRequestHandler.BASE_ELEMENT, MatchBaseRtcIQRequestHandler.BASE_NAMESPACE, call, action);
    }
}
