/*
 * Walks one service IQ child element: it copies its attributes, then scans forward collecting
 * every item start tag until the child's own end tag at initialDepth. Elements other than item are
 * passed over without being read.
 */
package co.weldania.xmpp.iq;

import java.io.IOException;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

/**
 * Reads a chat service's answer into a ServiceIQ (an anchor's callback offer into a CallbackIQ): the child
 * element's attributes and each item child's attributes and text.
 */
public class ServiceIQProvider extends IQProvider<ServiceIQ> {

    @Override
    public ServiceIQ parse(XmlPullParser parser, int initialDepth, XmlEnvironment xmlEnvironment) throws IOException, XmlPullParserException {
        // an offer names the anchor (jid); the service's answer to the app's own reply names no one
        ServiceIQ iq = CallbackIQ.ELEMENT.equals(parser.getName()) && parser.getAttributeValue("jid") != null ? new CallbackIQ()
                : new ServiceIQ(parser.getName(), parser.getNamespace());
        // Attributes are copied after the class is chosen, so the CallbackIQ getters read them
        // from the inherited map.
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            iq.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        while (true) {
            XmlPullParser.Event event = parser.next();
            if (event == XmlPullParser.Event.START_ELEMENT && ServiceIQ.ITEM.equals(parser.getName())) {
                ServiceIQ.Item item = new ServiceIQ.Item();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    item.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                // nextText consumes the item's text and leaves the parser on the item's end tag,
                // so the loop does not mistake that tag for the outer end.
                item.text = parser.nextText();
                iq.items.add(item);
            } else if (event == XmlPullParser.Event.END_ELEMENT && parser.getDepth() == initialDepth) {
                return iq;
            }
        }
    }
}
