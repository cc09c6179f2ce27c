package co.weldania.xmpp.iq;

import android.text.TextUtils;

import org.jivesoftware.smack.packet.Element;
import org.jivesoftware.smack.provider.IQProvider;
import org.xmlpull.v1.XmlPullParser;

import model.PaidUser;

/**
 * Reads item elements whose text is a jid and whose attributes give timestamp, gems and vip.
 */
public class UserIQProvider extends IQProvider {

    @Override
    public Element parse(XmlPullParser parser, int i) throws Exception {
        UserIQ userIQ = new UserIQ();
        int tag;
        do {
            tag = parser.getEventType();
            if (tag == XmlPullParser.START_TAG) {
                if (TextUtils.equals(parser.getName(), "item")) {
                    String time = parser.getAttributeValue(null, "timestamp");
                    String gems = parser.getAttributeValue(null, "gems");
                    String vip = parser.getAttributeValue(null, "vip");
                    // nextText leaves the parser on the item's end tag, so the following next()
                    // moves past it.
                    String jid = parser.nextText();
                    // Items with empty jid text are dropped.
                    if (!TextUtils.isEmpty(jid)) {
                        // If the full constructor throws, for example on attributes it cannot
                        // convert, the user is still kept with its jid alone.
                        try {
                            userIQ.addUserResultInfo(new PaidUser(jid, time, gems, vip));
                        }catch (Exception e){
                            userIQ.addUserResultInfo(new PaidUser(jid));
                        }
                    }
                }
            }
            parser.next();
        } while (parser.getDepth() != i);
        return userIQ;
    }
}
