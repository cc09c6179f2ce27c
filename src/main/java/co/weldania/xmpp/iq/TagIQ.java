/*
 * Builds a get-type IQ in the vchat:taglist namespace, optionally with a lang attribute and a list
 * of tags. When tags are present, the child holds response, tags and one empty tag element per
 * item; otherwise it is sent with no content. TagIQProvider reads the same tag elements back into
 * this class.
 */
package co.weldania.xmpp.iq;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

import app.model.TagItem;

public class TagIQ extends IQ {

    public final static String NAMESPACE = "vchat:taglist";

    public final static String ELEMENT = "query";
    public final static String ELEMENT_RESPONSE = "response";
    public final static String ELEMENT_TAGS = "tags";
    public final static String ELEMENT_TAG = "tag";
    public final static String ATTRIBUTE_LANG = "lang";


    private List<TagItem> tags;
    private String tagLang;

    public TagIQ(String childElementName, String childElementNamespace) {
        super(childElementName, childElementNamespace);
        // Every instance starts as a get request; the caller chooses the child element name.
        this.setType(Type.get);
    }

    public void addTag(TagItem tagItem){
        // The list is created on the first add, so getTags returns null until a tag is added or a
        // list is set.
        if (tags == null){
            tags = new ArrayList<>();
        }
        tags.add(tagItem);
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        xml.optAttribute(ATTRIBUTE_LANG, tagLang);
        if (tags != null && tags.size() > 0){
            xml.rightAngleBracket();
            xml.openElement(ELEMENT_RESPONSE);
            xml.openElement(ELEMENT_TAGS);
            for (TagItem tag : tags){
                xml.halfOpenElement(ELEMENT_TAG);
                // Fields map to attributes as name to id, subtitle to name, value to price and
                // link to iconUrl. TagIQProvider passes id, name, price and iconUrl to the TagItem
                // constructor in that order, so the two must change together.
                xml.optAttribute("id", tag.name);
                xml.optAttribute("name", tag.subtitle);
                // String.valueOf never yields null, so price is always written, unlike the other
                // optional attributes.
                xml.optAttribute("price", String.valueOf(tag.value));
                xml.optAttribute("iconUrl", tag.link);
                xml.closeEmptyElement();
            }
            xml.closeElement(ELEMENT_TAGS);
            xml.closeElement(ELEMENT_RESPONSE);
        } else {
            xml.rightAngleBracket();
        }
        return xml;
    }

    public String getTagLang() {
        return tagLang;
    }

    public List<TagItem> getTags() {
        return tags;
    }

    public void setTagLang(String tagLang) {
        this.tagLang = tagLang;
    }

    public void setTags(List<TagItem> tags) {
        this.tags = tags;
    }
}
