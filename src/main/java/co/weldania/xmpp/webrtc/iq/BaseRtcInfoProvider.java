/*
 * Parses a signal IQ in two steps: the root element's attributes first, then a scan of its
 * descendants until the root's end tag at initialDepth, dispatching on each start tag's name.
 * Later children with the same name overwrite earlier ones, except ICE items, which accumulate.
 */
package co.weldania.xmpp.webrtc.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

import java.io.IOException;

import co.weldania.xmpp.webrtc.xmpp.Call;

/**
 * Reads a signal IQ of the video service (vhub, or chat-vhub for a matched call) into the
 * BaseRtcInfo (MatchBaseRtcInfo) its request handler takes: the call's attributes and the one
 * child its action carries (RTC message, face, VIP node, mid, ICE servers).
 */
public class BaseRtcInfoProvider extends IQProvider<BaseRtcInfo> {
    /**
     * True builds a MatchBaseRtcInfo so the result carries the chat-vhub element and namespace;
     * false builds a plain BaseRtcInfo.
     */
    private final boolean match;

    public BaseRtcInfoProvider(boolean match) {
        this.match = match;
    }

    @Override
    public BaseRtcInfo parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) throws IOException, XmlPullParserException {
        BaseRtcInfo info = match ? new MatchBaseRtcInfo() : new BaseRtcInfo();
        info.setAction(parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_ACTION));
        info.setSid(parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_SID));
        info.setCaller(parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_CALLER));
        info.setCallee(parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_CALLEE));
        String type = parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_TYPE);
        // Type and stream are converted with Enum.valueOf only when present. A value that is not
        // exactly a constant name throws IllegalArgumentException and fails the parse.
        if (!TextUtils.isEmpty(type)) {
            info.setCallType(Call.CallType.valueOf(type));
        }
        String streams = parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_STREAM);
        if (!TextUtils.isEmpty(streams)) {
            info.setCallStream(Call.CallStreams.valueOf(streams));
        }
        info.setTarget(parser.getAttributeValue(null, BaseRtcInfo.BASE_ATT_TARGET));
        info.setTransmitParam(parser.getAttributeValue(null, BaseRtcInfo.TRANSMIT_PARAM));
        // The condition both advances the parser and stops at the root's end tag. End tags of
        // nested children are deeper, so they are skipped along with text events.
        while (!(parser.next() == XmlPullParser.Event.END_ELEMENT && parser.getDepth() == initialDepth)) {
            if (parser.getEventType() != XmlPullParser.Event.START_ELEMENT) {
                continue;
            }
            String name = parser.getName();
            if (BaseRtcInfo.RTC_ELEMENT.equals(name)) {
                info.setmRtcJid(parser.getAttributeValue(null, BaseRtcInfo.RTC_ATT_JID));
                info.setmRtcMsg(parser.getAttributeValue(null, BaseRtcInfo.RTC_ATT_MSG));
                String no = parser.getAttributeValue(null, BaseRtcInfo.RTC_ATT_MSGNO);
                // A missing or empty msgno becomes 0. For example msgno="12" gives 12, while
                // non-numeric text throws NumberFormatException.
                info.setmRtcMsgNo(TextUtils.isEmpty(no) ? 0 : Integer.parseInt(no));
            } else if (BaseRtcInfo.FACE_ELEMENT.equals(name)) {
                // Only the exact value yes counts as a face; absent, no or YES all give false.
                info.setFaceHas("yes".equals(parser.getAttributeValue(null, BaseRtcInfo.FACE_ATT_HAS)));
            } else if (BaseRtcInfo.NODE_ELEMENT.equals(name)) {
                info.setNodeAction(parser.getAttributeValue(null, BaseRtcInfo.NODE_ATT_ACTION));
                info.setNodeResult(parser.getAttributeValue(null, BaseRtcInfo.NODE_ATT_RESULT));
                info.setIsSupport(parser.getAttributeValue(null, BaseRtcInfo.EXCHANGEINFO_ATT_ISSUPPORT));
                info.setTransmitAction(parser.getAttributeValue(null, BaseRtcInfo.TRANSMIT_PUBLIC_ATT));
            } else if (BaseRtcInfo.CHAT_ELEMENT.equals(name)) {
                // The chat element's text is the mid. nextText moves the parser to that element's
                // end tag, which the loop then skips as nested.
                info.setMid(parser.nextText());
            } else if (BaseRtcInfo.ICE_ITEM_ELEMENT.equals(name)) {
                // Each ICE item adds a server in document order, and missing attributes pass null
                // to IceServer.
                info.iceServers.add(new Call.IceServer(parser.getAttributeValue(null, BaseRtcInfo.ICE_ATT_URL),
                        parser.getAttributeValue(null, BaseRtcInfo.ICE_ATT_USERNAME), parser.getAttributeValue(null, BaseRtcInfo.ICE_ATT_PWD)));
            }
        }
        return info;
    }
}
