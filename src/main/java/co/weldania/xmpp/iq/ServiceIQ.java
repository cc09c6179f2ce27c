/*
 * Models a generic service IQ as an ordered attribute map plus a list of item children. A request
 * constructor and addItem fill it before sending, and ServiceIQProvider fills it on receipt. Both
 * maps are LinkedHashMaps, so attributes are written in insertion order.
 */
package co.weldania.xmpp.iq;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.packet.IQ;

/**
 * One of the app's own requests to a chat service (follow, anchor, video, push, report, gift,
 * callback, match), and the service's answer: the child element, whose name and namespace pick the
 * service's job, its attributes, and its item children, each with attributes and a text (a jid).
 * ServiceIQProvider reads the answers.
 */
public class ServiceIQ extends IQ {

    public static final String ITEM = "item";

    /** One item child: its attributes and its text. */
    public static final class Item {
        public final Map<String, String> attributes = new LinkedHashMap<>();
        public String text;

        public String get(String name) {
            return attributes.get(name);
        }
    }

    /**
     * This map is public and mutable because the provider writes into it directly.
     */
    public final Map<String, String> attributes = new LinkedHashMap<>();
    public final List<Item> items = new ArrayList<>();

    public ServiceIQ(String element, String namespace) {
        super(element, namespace);
    }

    /** A request of the given type with attributes given as name, value pairs (a null value is left out). */
    public ServiceIQ(String element, String namespace, Type type, String... pairs) {
        this(element, namespace);
        setType(type);
        put(attributes, pairs);
    }

    public String get(String name) {
        return attributes.get(name);
    }

    /**
     * Returns the added item so callers can add attributes later. A null text makes it an empty
     * item element.
     */
    public Item addItem(String text, String... pairs) {
        Item item = new Item();
        item.text = text;
        put(item.attributes, pairs);
        items.add(item);
        return item;
    }

    private static void put(Map<String, String> to, String[] pairs) {
        // Reads pairs two at a time. An odd trailing name is ignored, a null value skips its pair,
        // and a repeated name overwrites the earlier value. For example ("jid", "a", "resource",
        // null) stores only jid=a.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                to.put(pairs[i], pairs[i + 1]);
            }
        }
    }

    @Override
    protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        for (Map.Entry<String, String> attribute : attributes.entrySet()) {
            xml.optAttribute(attribute.getKey(), attribute.getValue());
        }
        // With no items the child element is self-closed; otherwise each item is written in list
        // order.
        if (items.isEmpty()) {
            xml.setEmptyElement();
            return xml;
        }
        xml.rightAngleBracket();
        for (Item item : items) {
            xml.halfOpenElement(ITEM);
            for (Map.Entry<String, String> attribute : item.attributes.entrySet()) {
                xml.optAttribute(attribute.getKey(), attribute.getValue());
            }
            if (item.text == null) {
                xml.closeEmptyElement();
            } else {
                // The text is escaped so characters such as < or & in a jid do not break the XML.
                xml.rightAngleBracket().escape(item.text).closeElement(ITEM);
            }
        }
        return xml;
    }
}
