/*
 * Builds a MatchIQ by copying each name in MatchIQ.ATTRIBUTES from the current start tag.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;

/** Reads the match service's answer (MatchIQ) from the query's attributes. */
public class MatchIQProvider extends IQProvider<MatchIQ> {

    @Override
    public MatchIQ parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) {
        MatchIQ iq = new MatchIQ();
        for (int i = 0; i < MatchIQ.ATTRIBUTES.length; i++) {
            // An absent attribute yields null and leaves that slot unset, and child elements are
            // not read.
            iq.values[i] = parser.getAttributeValue(null, MatchIQ.ATTRIBUTES[i]);
        }
        return iq;
    }
}
