/*
 * Reads a taglist IQ child into a TagIQ. Each tag element found at any depth below that child
 * becomes a TagItem built from its id, name, price and iconUrl attributes.
 */
package co.weldania.xmpp.iq;

import java.io.IOException;

import android.text.TextUtils;

import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

import app.model.TagItem;

public class TagIQProvider extends IQProvider<TagIQ> {

    @Override
    public TagIQ parse(XmlPullParser parser, int i, XmlEnvironment xmlEnvironment) throws IOException, XmlPullParserException {
        // The element name is fixed to query, while the namespace is taken from the element being
        // parsed.
        TagIQ iqTag = new TagIQ(TagIQ.ELEMENT, parser.getNamespace());
        XmlPullParser.Event tag;
        do {
            tag = parser.getEventType();
            // A tag start element is matched by name alone, wherever it sits inside response or
            // tags.
            if (tag == XmlPullParser.Event.START_ELEMENT && TextUtils.equals(parser.getName(), TagIQ.ELEMENT_TAG)){
                TagItem tagItem = new TagItem(
                        parser.getAttributeValue(null, "id"),
                        parser.getAttributeValue(null, "name"),
                        parser.getAttributeValue(null, "price"),
                        parser.getAttributeValue(null, "iconUrl")
                        );
                iqTag.addTag(tagItem);
            }
            // The loop ends once the parser returns to depth i, which is the closing tag of the
            // child element.
            parser.next();
        } while (parser.getDepth() != i);
        return iqTag;
    }
}
