/*
 * Parses a user-list reply into a UserIQ. It creates one PaidUser for each item element whose text
 * is a non-empty jid, along with that item's timestamp, gems and vip attributes.
 */
package co.weldania.xmpp.iq;

import java.io.IOException;

import android.text.TextUtils;

import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

import app.model.PaidUser;

public class UserIQProvider extends IQProvider<UserIQ> {

    @Override
    public UserIQ parse(XmlPullParser parser, int i, XmlEnvironment xmlEnvironment) throws IOException, XmlPullParserException {
        UserIQ userIQ = new UserIQ();
        XmlPullParser.Event tag;
        do {
            tag = parser.getEventType();
            if (tag == XmlPullParser.Event.START_ELEMENT) {
                if (TextUtils.equals(parser.getName(), "item")) {
                    // The attributes must be read before nextText, because nextText moves the
                    // parser onto the item's end tag.
                    String time = parser.getAttributeValue(null, "timestamp");
                    String gems = parser.getAttributeValue(null, "gems");
                    String vip = parser.getAttributeValue(null, "vip");
                    String jid = parser.nextText();
                    // Items with empty text are dropped.
                    if (!TextUtils.isEmpty(jid)) {
                        try {
                            userIQ.addUserResultInfo(new PaidUser(jid, time, gems, vip));
                        }catch (Exception e){
                            userIQ.addUserResultInfo(new PaidUser(jid));
                        }
                    }
                }
            }
            // The loop ends when the parser is back at depth i, on the closing user-list tag.
            parser.next();
        } while (parser.getDepth() != i);
        return userIQ;
    }
}
