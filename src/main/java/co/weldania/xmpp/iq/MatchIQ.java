/*
 * Holds the match service's answer as eight attribute strings. MatchIQProvider fills them by
 * position, and the getters and the XML builder read them by the same position.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;

/**
 * The match service's answer to a match request (query in vshow:match, set by the service): the
 * request's mid, the matched user (jid; none when unmatched), the call's caller and callee (bare
 * and full), the action, and rtc, whose last digit is the kind of match.
 */
public class MatchIQ extends IQ {

    public static final String ELEMENT = MatchIQRequestHandler.ELEMENT;
    public static final String NAMESPACE = MatchIQRequestHandler.NAMESPACE;
    /**
     * The order is binding, because the getter indices and MatchIQProvider both rely on it. For
     * example, getRtc reads values[7] because rtc is eighth, so inserting a name earlier would
     * shift every later getter.
     */
    static final String[] ATTRIBUTES = {"mid", "jid", "caller", "callee", "fullCaller", "fullCallee", "action", "rtc"};

    /**
     * This is package-private so MatchIQProvider can fill it, and unset entries stay null.
     */
    final String[] values = new String[ATTRIBUTES.length];

    public MatchIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public String getMid() {
        return values[0];
    }

    public String getJid() {
        return values[1];
    }

    public String getCaller() {
        return values[2];
    }

    public String getCallee() {
        return values[3];
    }

    public String getFullCaller() {
        return values[4];
    }

    public String getFullCallee() {
        return values[5];
    }

    public String getAction() {
        return values[6];
    }

    public String getRtc() {
        return values[7];
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // optAttribute skips null entries, so an unmatched answer without a jid serializes without
        // that attribute. There are no children, hence the empty element.
        for (int i = 0; i < ATTRIBUTES.length; i++) {
            xml.optAttribute(ATTRIBUTES[i], values[i]);
        }
        xml.setEmptyElement();
        return xml;
    }
}
