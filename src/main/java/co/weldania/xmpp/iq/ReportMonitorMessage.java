/*
 * Parses a report extension element into a ReportMonitorMessageElement and saves its monitoring
 * settings to the app preferences. The text of the interval, quality, status and firstframe
 * children is copied into the element. The status then decides which values are written under the
 * four report_monitor_ keys.
 */
package co.weldania.xmpp.iq;

import android.content.SharedPreferences;
import android.text.TextUtils;

import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.provider.ExtensionElementProvider;
import org.jivesoftware.smack.xml.XmlPullParser;

import prefs.AppPreferences;

public class ReportMonitorMessage extends ExtensionElementProvider<ReportMonitorMessageElement> {
    public static final String REPORT_MONITOR_INTERVAL = "report_monitor_interval";
    public static final String REPORT_MONITOR_FIRSTFRAME = "report_monitor_firstframe";
    public static final String REPORT_MONITOR_QUALITY = "report_monitor_quality";
    public static final String REPORT_MONITOR_STATUS = "report_monitor_status";

    @Override
    public ReportMonitorMessageElement parse(XmlPullParser parser, int i, XmlEnvironment xmlEnvironment) throws java.io.IOException, org.jivesoftware.smack.xml.XmlPullParserException {
        ReportMonitorMessageElement msg = new ReportMonitorMessageElement();
        // Any other element name yields an empty element, and the parser is not advanced.
        if (TextUtils.equals(parser.getName(), "report")) {
            XmlPullParser.Event tag = parser.getEventType();
            // Runs until the parser is back at depth i, which happens on the closing report tag.
            // That leaves the parser on the end tag, where Smack expects a provider to stop.
            do {
                if (tag == XmlPullParser.Event.START_ELEMENT) {
                    if ("interval".equals(parser.getName())) {
                        // Steps from the child's start tag onto its text content, so getText
                        // returns the value.
                        parser.next();
                        msg.setInterval(parser.getText());
                    } else if ("quality".equals(parser.getName())) {
                        parser.next();
                        msg.setQuality(parser.getText());
                    } else if ("status".equals(parser.getName())) {
                        parser.next();
                        msg.setStatus(parser.getText());
                    }else if ("firstframe".equals(parser.getName())) {
                        parser.next();
                        msg.setFirstFrame(parser.getText());
                    }
                }
                tag = parser.next();
            } while (parser.getDepth() != i);
            // Nothing is saved when status is absent or empty.
            if (!TextUtils.isEmpty(msg.getStatus())) {
                String value = msg.getStatus();
                try {
                    SharedPreferences.Editor editor = AppPreferences.instance.getPreferences().edit();
                    editor.putString(REPORT_MONITOR_STATUS, value);
                    // "on" stores the received interval, quality and firstframe, and "off" blanks
                    // them. Any other status value is stored, but the other three keys keep their
                    // previous values.
                    if ("on".equals(value)) {
                        editor.putString(REPORT_MONITOR_INTERVAL, msg.getInterval());
                        editor.putString(REPORT_MONITOR_QUALITY, msg.getQuality());
                        editor.putString(REPORT_MONITOR_FIRSTFRAME, msg.getFirstFrame());
                    } else if ("off".equals(value)) {
                        editor.putString(REPORT_MONITOR_INTERVAL, "");
                        editor.putString(REPORT_MONITOR_QUALITY, "");
                        editor.putString(REPORT_MONITOR_FIRSTFRAME, "");
                    }
                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    editor.apply();

                    String info = msg.getInterval();
                    value=msg.getQuality();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return msg;
    }
}
