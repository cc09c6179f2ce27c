/*
 * Gives named access to a callback request's jid and resource attributes, which ServiceIQProvider
 * copies into the inherited attribute map.
 */
package co.weldania.xmpp.iq;

/**
 * A user's callback request that the push service hands to the signed-in anchor: who asks (jid)
 * and from which of their devices (resource), in the vshow:callback namespace that the anchor's
 * reply (XMPPIQManager.sendCallbackReply) uses too. ServiceIQProvider reads it.
 */
public class CallbackIQ extends ServiceIQ {

    public static final String ELEMENT = "callback";
    public static final String NAMESPACE = "vshow:callback";

    /**
     * ServiceIQProvider builds this class only when a callback element carries a jid attribute, so
     * getJid is then non-null.
     */
    public CallbackIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public String getJid() {
        return get("jid");
    }

    public String getResourceName() {
        return get("resource");
    }
}
