/*
 * Carries four optional text values of a report extension as plain bean properties and writes them
 * back as child elements of report in vshow:report. Values stay strings with no parsing or range
 * checks, so callers convert them themselves.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.XmlEnvironment;
import org.jivesoftware.smack.util.XmlStringBuilder;

/**
 * The report extension (ReportMonitorMessage parses it): whether the call monitor is on, how often
 * it reports, the picture quality and the first frame's delay, each as the server's text.
 */
public class ReportMonitorMessageElement implements ExtensionElement {
    public static final String ELEMENT = "report";
    public static final String NAMESPACE = "vshow:report";

    private String interval;
    private String quality;
    private String status;
    private String firstFrame;

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    @Override
    public String getElementName() {
        return ELEMENT;
    }

    @Override
    public String getNamespace() {
        return NAMESPACE;
    }

    @Override
    public CharSequence toXML(XmlEnvironment enclosingNamespace) {
        // Passing this makes the builder open the element with its own name and namespace,
        // matching getElementName and getNamespace.
        XmlStringBuilder xml = new XmlStringBuilder(this);
        xml.rightAngleBracket();
        // Children are written in the order status, interval, quality, firstframe, whatever the
        // field order. optElement leaves out any null value, so with nothing set only an empty
        // report element with its namespace is written.
        xml.optElement("status", status);
        xml.optElement("interval", interval);
        xml.optElement("quality", quality);
        xml.optElement("firstframe", firstFrame);
        xml.closeElement(this);
        return xml;
    }
}
