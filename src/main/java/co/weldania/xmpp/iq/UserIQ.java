/*
 * Represents the user-list IQ in the vshow:user-list namespace and serves both as an outgoing
 * request and as a parsed reply. Outgoing, it writes the action and ip attributes, one item
 * element per jid and an optional status element. Incoming, UserIQProvider fills the PaidUser list
 * through addUserResultInfo.
 */
package co.weldania.xmpp.iq;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.packet.IQ;

import app.model.PaidUser;

public class UserIQ extends IQ {

    public final static String NAMESPACE = "vshow:user-list";
    public final static String ELEMENT = "user-list";
    public final static String ELEMENT_STATUS = "status";

    public static final String ATTRIBUTE_ACTION = "action";
    public static final String ATTRIBUTE_IP = "ip";

    /**
     * Created eagerly, so getUserResultInfos never returns null and addUserResultInfo needs no
     * null check.
     */
    private List<PaidUser> userResultInfos = new ArrayList<>();

    private UserActionType action;
    private List<String> jids;
    private String status;
    private String ip;

    public void addUserResultInfo(PaidUser info) {
        userResultInfos.add(info);
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder iq_builder) {
        // A null action or ip is left out; the action enum is written by its constant name, for
        // example PaidUsersFetch.
        iq_builder.optAttribute(ATTRIBUTE_ACTION, action);
        iq_builder.optAttribute(ATTRIBUTE_IP,ip);
        iq_builder.rightAngleBracket();
        if (jids != null && jids.size() > 0) {
            for (String jid : jids) {
                // A null jid in the list writes no item element.
                iq_builder.optElement("item", jid);
            }
        }
        if (!TextUtils.isEmpty(status)) {
            iq_builder.optElement(ELEMENT_STATUS, status);
        }
        return iq_builder;
    }

    public String getStatus() {
        return status;
    }

    public List<PaidUser> getUserResultInfos() {
        return userResultInfos;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Used by the provider for replies; action, jids and ip stay null, so none of them are written
     * out.
     */
    public UserIQ() {
        super(ELEMENT, NAMESPACE);
    }

    public UserIQ(UserActionType action, List<String> jids, String ip) {
        super(ELEMENT, NAMESPACE);
        this.action = action;
        this.jids = jids;
        this.ip = ip;
    }

    public UserIQ(UserActionType action, String ip) {
        super(ELEMENT, NAMESPACE);
        this.action = action;
        this.ip = ip;
    }

    public enum UserActionType {
        UserStatus,
        PaidUsersFetch,
        StatusChange;
    }

}
