/*
 * Builds the work-report request with optional country and language attributes. The reports in a
 * result arrive through setWorkReportList, set by the provider, and are never serialized back.
 */
package co.weldania.xmpp.iq;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

import co.weldania.core.types.WorkReport;

/**
 * Work-report IQ in vshow:work-report: the request names the anchor's country and language, the
 * result carries the daily, weekly and monthly reports (parsed by WorkReportIQProvider).
 */
public class WorkReportIQ extends IQ {

    public final static String NAMESPACE = "vshow:work-report";
    public final static String ELEMENT = "work-report";

    private String country;
    private String language;
    /**
     * Starts empty so the getter returns a list even before any result is set.
     */
    private List<WorkReport> workReportList = new ArrayList<>();

    public WorkReportIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public WorkReportIQ(String country, String language) {
        this();
        this.country = country;
        this.language = language;
    }

    public List<WorkReport> getWorkReportList() {
        return workReportList;
    }

    public void setWorkReportList(List<WorkReport> workReportList) {
        this.workReportList = workReportList;
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // optAttribute drops a null value, so the no-argument constructor yields a request with
        // neither attribute. The element is opened but given no children.
        xml.optAttribute("country", country);
        xml.optAttribute("language", language);
        xml.rightAngleBracket();
        return xml;
    }
}
