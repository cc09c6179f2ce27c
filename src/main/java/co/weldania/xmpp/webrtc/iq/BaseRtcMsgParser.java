/*
 * Parses the vhub extension in incoming stanzas and acts on it at once, so the element it returns
 * is always empty and its work lies in side effects. The main loop walks parser events from the
 * element's start until the depth returns to the starting depth, reading action and sid from the
 * vhub tag. A CallIn from a caller who is not blocked registers a new callee-side Call with the
 * call manager and sends a CallCheck for its sid. A CallError ends the matching call, found by sid
 * or else by the mid text. The helpers move the same parser as the loop, so the loop goes on from
 * where they stopped.
 */
package co.weldania.xmpp.webrtc.iq;

import android.text.TextUtils;

import androidx.activity.n_2;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.json.JSONObject;

/**
 * A recipe for parsing messages received by app
 */
public class BaseRtcMsgParser extends ExtensionElementProvider<StandardExtensionElement> {

    /**
     * An empty id counts as not blocked, and an exception from the block check is logged and also
     * counts as not blocked, so the incoming call goes ahead.
     */
    private boolean isBlocked(String blockedId) {
        if (TextUtils.isEmpty(blockedId)) {
            return false;
        }

        try {
            return n_2.m().isBlocked(blockedId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Scans forward from the current event to the first start tag named mid and returns the event
     * right after it as text, leaving the parser on that event; returns "" if the scan reaches
     * initialDepth first or throws.
     */
    public String getMid(XmlPullParser parser, int initialDepth) {
        String r = "";
        try {
            XmlPullParser.Event eventType = parser.getEventType();
            do {
                String tag = parser.getName();
                switch (eventType) {
                    case START_ELEMENT:
                        if (tag.equals(BaseRtcInfo.CHAT_ELEMENT)) {
                            parser.next();
                            return parser.getText();
                        }
                        break;
                    case TEXT_CHARACTERS:
                        break;
                    case END_ELEMENT:
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            } while (parser.getDepth() != initialDepth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

    /**
     * The same scan as getMid, but for the first reason element.
     */
    public String getReason(XmlPullParser parser, int initialDepth) {
        String r = "";
        try {
            XmlPullParser.Event eventType = parser.getEventType();
            do {
                String tag = parser.getName();
                switch (eventType) {
                    case START_ELEMENT:
                        if (tag.equals(BaseRtcInfo.ERR_ELEMENT)) {
                            parser.next();
                            return parser.getText();
                        }
                        break;
                    case TEXT_CHARACTERS:
                        break;
                    case END_ELEMENT:
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            } while (parser.getDepth() != initialDepth);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return r;
    }

    @Override
    public StandardExtensionElement parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) throws java.io.IOException, org.jivesoftware.smack.xml.XmlPullParserException {
        // A null parser skips the scan and yields the empty element.
        if (parser != null) {
            String action = null;
            String sid = null;
            String reason = null;
            String mid = null;

            XmlPullParser.Event eventType = parser.getEventType();
            do {
                String attrName;
                String tag = parser.getName();
                switch (eventType) {
                    case START_ELEMENT:
                        // Only the vhub start tag is examined; nested tags are passed over here.
                        if (tag.equals(BaseRtcInfo.BASE_ELEMENT)) {
                            attrName = BaseRtcInfo.BASE_ATT_ACTION;
                            action = parser.getAttributeValue(null, attrName);

                            attrName = BaseRtcInfo.BASE_ATT_SID;
                            sid = parser.getAttributeValue(null, attrName);

                            if (BaseRtcInfo.ACTION_CALLIN.equals(action)) {
                                String caller = parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_CALLER);
                                String callee = parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_CALLEE);
                                String type = parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_TYPE);
                                String streams = parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_STREAM);
                                String addon = parser.getAttributeValue(null, BaseRtcInfo.ATTRIBUTE_ADDON);

                                // callSource stays "" when add_on is missing, is not valid JSON,
                                // or has no call_source key.
                                String callSource = "";
                                if (!TextUtils.isEmpty(addon)) {
                                    try {
                                        callSource = new JSONObject(addon).optString(BaseRtcInfo.ATTRIBUTE_CALL_SOURCE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (!isBlocked(caller)) {
                                    // Enum valueOf throws when type or streams is missing or is
                                    // not an exact constant name, and parse does not catch this,
                                    // so the exception leaves this method.
                                    Call c = new Call(caller, callee, Call.CallType.valueOf(type), Call.CallStreams.valueOf(streams), callSource);
                                    c.setCallRole(Call.CallRole.P2P_CALLEE);
                                    c.setSid(sid);
                                    // The call is put in the call list before the CallCheck is
                                    // sent for the same sid.
                                    XMPPCallManager.shared().addToCallList(c);
                                    XMPPCallManager.shared().sendCallCheck(sid);
                                }
                            } else if (BaseRtcInfo.ACTION_CALLERROR.equals(action)) {
                                if (!TextUtils.isEmpty(sid)) {
                                    // The helper moves the same parser forward, so the outer loop
                                    // carries on from where it stopped, unless it reached the end.
                                    reason = getReason(parser, initialDepth);
                                    // Ends the call with the reason text, or with "" when no
                                    // reason element was found.
                                    XMPPCallManager.shared().handleCallEnd(sid, reason, null);
                                } else {
                                    // Without a sid, the call is looked up by its mid and ended
                                    // with reason "chat_cancel"; if no call matches, nothing is
                                    // done.
                                    mid = getMid(parser, initialDepth);
                                    Call c = XMPPCallManager.shared().getChatCallByMid(mid);
                                    if (c != null) {
                                        XMPPCallManager.shared().handleCallEnd(c.getSid(), "chat_cancel", null);
                                    }
                                }
                                // If a helper has already scanned to the closing vhub tag, the
                                // method returns here, because the loop below would otherwise call
                                // next() past the end of this element and go on reading beyond it.
                                if (parser.getEventType() == XmlPullParser.Event.END_ELEMENT && parser.getDepth() == initialDepth) {
                                    return StandardExtensionElement.builder(BaseRtcInfo.BASE_ELEMENT, BaseRtcInfo.BASE_NAMESPACE).build();
                                }
                            }
                        }
                        break;
                    case TEXT_CHARACTERS:
                        break;
                    case END_ELEMENT:
                        break;
                    default:
                        break;
                }
                eventType = parser.next();
            } while (parser.getDepth() != initialDepth);
        }

        // The returned element is empty whatever was parsed; no attribute or child is copied into
        // it.
        return StandardExtensionElement.builder(BaseRtcInfo.BASE_ELEMENT, BaseRtcInfo.BASE_NAMESPACE).build();
    }
}
