/*
 * Defines an IQ in the vshow:match namespace whose onlineNum child carries a single num attribute,
 * held as a string.
 */
package co.weldania.xmpp.iq;

import org.jivesoftware.smack.packet.IQ;

public class OnlineNumIQ extends IQ {

    public final static String NAMESPACE = "vshow:match";
    public final static String ELEMENT = "onlineNum";

    public static final String NUM = "num";

    private String num;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public OnlineNumIQ() {
        this(ELEMENT, NAMESPACE);
    }

    public OnlineNumIQ(String childElementName, String childElementNamespace) {
        super(childElementName, childElementNamespace);
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder buf) {
        // When num is null the attribute is left out, and the child start tag is closed with no
        // content.
        buf.optAttribute(NUM, num);
        buf.rightAngleBracket();
        return buf;
    }
}
