/*
 * Parses a work report IQ into one flat, sorted list of WorkReport objects. The daily, weekly and
 * monthly sections are each passed to parseReport with their period. parseReport builds one
 * WorkReport per items element and fills it through parserItems. All three methods walk the same
 * parser: each inner loop stops on the end tag at the depth where it started, and the caller's
 * next() then moves past that tag, so the outer loop keeps its place. The combined list is sorted
 * by the natural order of WorkReport before it is stored on the IQ.
 */
package co.weldania.xmpp.iq;

import java.io.IOException;

import android.text.TextUtils;

import co.weldania.core.types.WorkReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jivesoftware.smack.provider.IQProvider;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.xml.XmlPullParser;
import org.jivesoftware.smack.xml.XmlPullParserException;

public class WorkReportIQProvider extends IQProvider<WorkReportIQ> {

    /**
     * Collects one WorkReport per items element below the section start tag and stops on the
     * section's end tag at parentDeep. Any exception makes it return an empty list.
     */
    private List<WorkReport> parseReport(WorkReport.Period period, XmlPullParser parser, int parentDeep) {

        try {
            List<WorkReport> list = new ArrayList<>();
            XmlPullParser.Event tag;
            do {
                tag = parser.getEventType();
                if (tag == XmlPullParser.Event.START_ELEMENT){
                    if (TextUtils.equals(parser.getName(), "items")){
                        try {
                            // A missing or non-numeric timestamp makes Long.valueOf throw, and
                            // that items group is skipped. Its item children are then passed over
                            // by this loop, which matches only items.
                            WorkReport item = new WorkReport(period, Long.valueOf(parser.getAttributeValue(null, "timestamp")));
                            // parserItems consumes everything up to the items end tag, so the
                            // next() below moves beyond the group.
                            item.c = parserItems(parser, parser.getDepth());
                            list.add(item);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                parser.next();
            } while (parser.getDepth() != parentDeep);
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>(0);
        }
    }

    /**
     * Walks one items element until its end tag at parentDeep. For example, <items><item name="a"
     * value="1"/><g name="x"><item name="b" value="2"/></g></items> yields (a,1), (null,null),
     * (x,null), (b,2), (null,null).
     */
    private List<WorkReport.reportItem> parserItems(XmlPullParser parser, int parentDeep){
        // <item name="..." value="..."/> entries; any other nested element is wrapped in empty separator items
        try {
            ArrayList<WorkReport.reportItem> list = new ArrayList<>();
            XmlPullParser.Event tag;
            do {
                tag = parser.getEventType();
                switch (tag) {
                    case START_ELEMENT: //开始元素事件
                        String name = parser.getName();
                        if (TextUtils.equals(name, "item")) {
                            list.add(new WorkReport.reportItem(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value")));
                        } else if (!TextUtils.equals(name, "item") && !TextUtils.equals(name, "items")) {
                            list.add(new WorkReport.reportItem(null, null));
                            list.add(new WorkReport.reportItem(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value")));
                        }
                        break;
                    // Self-closing item elements also produce an END_ELEMENT, but only other
                    // elements add a separator when they close.
                    case END_ELEMENT:
                        name = parser.getName();
                        if (!TextUtils.equals(name, "item") && !TextUtils.equals(name, "items")) {
                            list.add(new WorkReport.reportItem(null, null));
                        }
                        break;
                    default:break;
                }
                // An empty <items/> ends right after the first next(), because its end tag has the
                // same depth, and an empty list is returned.
                parser.next();
            } while (parser.getDepth() != parentDeep);
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>(0);
        }
    }

    @Override
    public WorkReportIQ parse(XmlPullParser parser, int i, XmlEnvironment xmlEnvironment) throws IOException, XmlPullParserException {
        WorkReportIQ workReportIQ = new WorkReportIQ();
        List<WorkReport> reports = new ArrayList<>();

        XmlPullParser.Event tag;
        // The loop stops on the end tag of the IQ child at depth i, and elements other than daily,
        // weekly and monthly are skipped.
        do {
            tag = parser.getEventType();
            if (tag == XmlPullParser.Event.START_ELEMENT) {
                String name = parser.getName();
                //<daily>
                if (TextUtils.equals(name, "daily")) {
                    reports.addAll(parseReport(WorkReport.Period.daily, parser, parser.getDepth()));
                }
                //<weekly>
                else if (TextUtils.equals(name, "weekly")) {
                    reports.addAll(parseReport(WorkReport.Period.weekly, parser, parser.getDepth()));
                }
                //<monthly>
                else if (TextUtils.equals(name, "monthly")) {
                    reports.addAll(parseReport(WorkReport.Period.monthly, parser, parser.getDepth()));
                }
            }
            parser.next();
        } while (parser.getDepth() != i);

        // The resulting order is whatever WorkReport's compareTo defines.
        Collections.sort(reports);
        workReportIQ.setWorkReportList(reports);
        return workReportIQ;
    }
}
