package co.weldania.xmpp.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

import model.TagItem;

/**
 * Collects every tag element anywhere under the IQ, ignoring the response and tags wrappers.
 */
public class TagIQProvider extends IQProvider {

    @Override
    public Element parse(XmlPullParser parser, int i) throws Exception {
        // The namespace is taken from the incoming element rather than the NAMESPACE constant.
        TagIQ iqTag = new TagIQ(TagIQ.ELEMENT, parser.getNamespace());
        int tag;
        do {
            tag = parser.getEventType();
            if (tag == XmlPullParser.START_TAG && TextUtils.equals(parser.getName(), TagIQ.ELEMENT_TAG)){
                TagItem tagItem = new TagItem(
                        parser.getAttributeValue(null, "id"),
                        parser.getAttributeValue(null, "name"),
                        parser.getAttributeValue(null, "price"),
                        parser.getAttributeValue(null, "iconUrl")
                        );
                iqTag.addTag(tagItem);
            }
            parser.next();
        } while (parser.getDepth() != i);
        return iqTag;
    }
}
