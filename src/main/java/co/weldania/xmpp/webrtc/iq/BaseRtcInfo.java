/*
 * Builds the call-signalling IQ this client sends to the video service, and holds the element,
 * attribute and action names that the parser and the request handler also use. The constructors
 * set the sender from the IQ manager's full JID and the recipient from the video service name. The
 * call constructor then copies caller, callee, type, streams and sid from a Call, and packs its
 * call source and transmit parameters into JSON strings. Setters change fields before sending.
 * getIQChildElementBuilder writes the fields as attributes, plus one nested element chosen by the
 * action.
 */
package co.weldania.xmpp.webrtc.iq;

import android.text.TextUtils;

import androidx.activity.n_2;

import co.weldania.core.dao.User;
import co.weldania.xmpp.XMPPIQManager;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import org.jivesoftware.smack.packet.IQ;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;

/**
 * Stanza(IQ packet) for signal
 */
public class BaseRtcInfo extends IQ {

    public static final String ATTRIBUTE_ENABLE_CALL_BACK = "enable_call_back";
    public static final String ATTRIBUTE_CALL_SOURCE = "call_source";
    public static final String ATTRIBUTE_ADDON = "add_on";
    public static final String ATTRIBUTE_RESOURCE_NAME = "resource_name";

    /**
     * The three grade fields are written only for SessionRequest, and only when all three differ
     * from -1; as ints they start at 0, so they are sent unless a caller sets one of them to -1.
     */
    private int userGrade;
    private int anchorGrade;
    private int superstar;
    private String target;

    public static final String BASE_NAMESPACE = "vshow:vhub";
    public static final String BASE_ELEMENT = "vhub";

    public static final String BASE_RESULT_NAMESPACE = "vshow:vhub-result";

    public static final String NODE_ELEMENT = "node";
    public static final String NODE_ATT_ACTION = "action";
    public static final String NODE_ATT_RESULT = "result";

    public static final String ERR_ELEMENT = "reason";

    public static final String BASE_ATT_ACTION = "action";
    public static final String BASE_ATT_SID = "sid";
    public static final String BASE_ATT_CALLER = "caller";
    public static final String BASE_ATT_CALLEE = "callee";
    public static final String BASE_ATT_TYPE = "type";
    public static final String BASE_ATT_STREAM = "streams";
    public static final String BASE_ATT_IP = "ip";
    public static final String BASE_ATT_REGION = "region";
    public static final String BASE_ATT_RECHARGE_TYPE = "recharge_type";
    public static final String BASE_ATT_USER_GRADE = "userGrade"; // 主叫的用户等级
    public static final String BASE_ATT_ANCHOR_GRADE = "anchorGrade"; // 被叫的主播等级
    public static final String BASE_ATT_SUPERSTAR = "superstar"; // 被叫是否超级星光大使
    public static final String BASE_ATT_TARGET = "target"; // 付费弹窗目标对象

    public static final String FACE_ELEMENT = "face";
    public static final String FACE_ATT_HAS = "facehas";

    public static final String CHAT_ELEMENT = "mid";

    public static final String RTC_ELEMENT = "rtcnode";
    public static final String RTC_ATT_JID = "rtcjid";
    public static final String RTC_ATT_MSG = "rtcmessage";
    public static final String RTC_ATT_MSGNO = "rtcmsgno";

    // ice
    public static final String ICE_ELEMENT = "ice-servers";
    public static final String ICE_ITEM_ELEMENT = "item";
    public static final String ICE_ATT_URL = "url";
    public static final String ICE_ATT_PWD = "credential";
    public static final String ICE_ATT_USERNAME = "username";
    public static final String ICE_ATT_ROLE = "role";

    public static final String ACTION_P2PCALL = "SessionRequest";
    public static final String ACTION_CALLACCEPT = "CallAccept";
    public static final String ACTION_CALLREJECT = "CallReject";
    public static final String ACTION_CALLREADY = "CallReady";
    public static final String ACTION_CALLIN = "CallIn";
    public static final String ACTION_CALLERROR = "CallError";
    public static final String ACTION_WEBRTC = "WebRTCContent";
    public static final String ACTION_SESSION_CONNECTED = "SessionSuccess";
    public static final String ACTION_SESSION_DISCONNECT = "SessionTerminate";
    public static final String ACTION_HEARTBEAT = "SessionHeartbeat";
    public static final String ACTION_SESSION_FAILED = "SessionFail";
    public static final String ACTION_PEERANSWERED = "PeerAnswered";
    public static final String ACTION_RECOGNITION = "Recognition";
    public static final String ACTION_CALLCHECK = "CallCheck";
    public static final String ACTION_VIPCHAT = "VipChat";  // 视频会话相关
    public static final String ACTION_CHAT = "Chat"; // 聊天消息
    public static final String ACTION_CHATCANCEL = "ChatCancel";
    public static final String ACTION_VIPCALL_CHARGING = "VipCallCharging"; //VIP电话计费
    public static final String ACTION_TRANSMIT = "Transmit"; // VIP 消息透传
    public static final String ACTION_RECHARGE = "ReChargeSuccess"; //VIP 收到充值成功后通知客服端
    public static final String ACTION_CALL_CANCEL = "CallCancel"; // 挂断电话
    public static final String ACTION_BLUR = "Blur";
    public static final String ACTION_BLURCANCEL = "BlurCancel";

    public static final String NODE_ACTION_RESPONSE = "response";
    public static final String NODE_ACTION_EXCHANGEINFO = "exchangeInfo";
    public static final String NODE_ACTION_REQUEST = "request";

    public static final String EXCHANGEINFO_ATT_ISSUPPORT = "isSupport";

    // transmit
    public static final String TRANSMIT_PUBLIC_ELEMENT = "node";
    public static final String TRANSMIT_PUBLIC_ATT = "action";

    /**
     * These feed the node child written for VipChat; mNodeResult "accept" makes isVipCallAccept
     * true and mIsSupport "yes" makes isSupport true.
     */
    private String mNodeAction = null;
    private String mNodeResult = null;
    private String mIsSupport = null;

    /**
     * Written as the action attribute of the node child that is sent only for Transmit.
     */
    private String mTransmitAction;
    public static final String TRANSMIT_ACTION_CHATCANCEL = "chatCancel";

    public static final String TRANSMIT_PARAM = "transmitParam";
    /**
     * JSON text of the Call's transmit parameters, sent as the transmitParam attribute on every
     * action; an empty map gives "{}".
     */
    private String transmitParam = null;

    protected String mCaller;
    protected String mCallee;
    protected Call.CallType mType;
    protected Call.CallStreams mStreams;

    protected String mSid;

    protected String mIp;
    protected String mRegion;
    protected String mAction;

    protected String mMid;

    protected String mFaceHas;

    /**
     * These fill the rtcnode child for WebRTCContent; the message number is always written, as 0
     * if never set.
     */
    protected String mRtcJid;
    protected String mRtcMsg;
    protected int mRtcMsgNo;

    /**
     * Defaults to "server" and is written only on SessionRequest.
     */
    protected String rechargeType = "server";

    /**
     * Sent as the os, pkgName and version attributes on every action, and only when the setters
     * gave them a value, because optAttribute skips nulls.
     */
    protected String osType;
    protected String pkgName;
    protected String versionCode;
    protected String mAddon;

    /** The ICE servers the video service names for the call (PeerAnswered). */
    public final java.util.List<Call.IceServer> iceServers = new java.util.ArrayList<>();

    /**
     * empty constructor
     */
    public BaseRtcInfo() {
        // The plain constructor addresses the stanza but sets no action, so setAction must be
        // called before the packet is serialized.
        this(BASE_ELEMENT, BASE_NAMESPACE);
    }

    /** The same stanza under another child element (MatchBaseRtcInfo's chat-vhub). */
    protected BaseRtcInfo(String element, String namespace) {
        super(element, namespace);

        // initFullJId runs before fullFromJid is read, so the from address reflects whatever that
        // call sets up.
        XMPPIQManager.share().initFullJId();
        setFrom(XMPPIQManager.share().fullFromJid);

        // fromOrThrowUnchecked throws an unchecked exception if the video service name is not a
        // valid JID, so building any packet fails in that case.
        setTo(JidCreate.fromOrThrowUnchecked(XMPPManager.shared().getVideoServiceName()));
    }

    /**
     * Convenience constructor for caller
     *
     * @param call   For more information, goto {@link Call} !
     * @param action action
     */
    public BaseRtcInfo(Call call, String action) {
        this(BASE_ELEMENT, BASE_NAMESPACE, call, action);
    }

    /** The same stanza under another child element, for the call. */
    protected BaseRtcInfo(String element, String namespace, Call call, String action) {
        // Addressing is set by the two-argument constructor before the call fields are copied.
        this(element, namespace);

        mIp = XMPPCallManager.shared().getClientIP();

        // Region falls back to "" when n_2.x() returns no user; a null country code is kept as
        // null, and optAttribute then leaves region out.
        User me = n_2.x();
        mRegion = "";
        if (me != null) {
            mRegion = me.getCountryCode();
        }

        mCaller = call.getCaller();
        mCallee = call.getCallee();
        mType = call.getCallType();
        mStreams = call.getStreams();

        // A null or empty sid becomes "", so the sid attribute is still written, as sid="",
        // instead of being dropped.
        if (TextUtils.isEmpty(call.getSid())) {
            mSid = "";
        } else {
            mSid = call.getSid();
        }

        mAction = action;

        // Example: call source "profile" gives mAddon {"call_source":"profile"}; org.json drops a
        // key that is put with null, so a null source gives "{}". If put throws, mAddon stays null
        // and add_on is not sent.
        JSONObject json = new JSONObject();
        try {
            json.put(ATTRIBUTE_CALL_SOURCE, call.getCallSource());
            mAddon = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject json2 = new JSONObject();
        try {
            // Each transmit entry is copied into the JSON, so a map holding "a" mapped to 1 gives
            // {"a":1}; a JSONException stops the loop, but the entries copied so far are still
            // stored below.
            for (String string : call.getTransmitParam().keySet()) {
                json2.put(string,call.getTransmitParam().get(string));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        setTransmitParam(json2.toString());
    }

    public String getAction() {
        return mAction;
    }

    public Call.CallStreams getCallStream() {
        return mStreams;
    }

    public Call.CallType getCallType() {
        return mType;
    }

    public String getCallee() {
        return mCallee;
    }

    public String getCaller() {
        return mCaller;
    }

    @Override
    public IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
        // optAttribute leaves out null values but writes empty strings, so a null type or stream
        // below still appears as an empty attribute.
        xml.optAttribute(BASE_ATT_ACTION, mAction);
        xml.optAttribute(BASE_ATT_SID, mSid);
        xml.optAttribute(BASE_ATT_CALLEE, mCallee);
        xml.optAttribute(BASE_ATT_CALLER, mCaller);
        xml.optAttribute(BASE_ATT_TYPE, mType == null ? "" : mType.toString());
        xml.optAttribute(BASE_ATT_STREAM, mStreams == null ? "" : mStreams.toString());
        xml.optAttribute(BASE_ATT_IP, mIp);
        xml.optAttribute(BASE_ATT_REGION, mRegion);
        xml.optAttribute(BASE_ATT_TARGET, target);

        // Recharge type and grades are sent only when the action is SessionRequest.
        if(TextUtils.equals(mAction,ACTION_P2PCALL)){
            xml.optAttribute(BASE_ATT_RECHARGE_TYPE, rechargeType);
            if(userGrade != -1 && anchorGrade != -1 && superstar != -1){
                xml.optAttribute(BASE_ATT_USER_GRADE, String.valueOf(userGrade));
                xml.optAttribute(BASE_ATT_ANCHOR_GRADE, String.valueOf(anchorGrade));
                xml.optAttribute(BASE_ATT_SUPERSTAR, String.valueOf(superstar));
            }
        }

        xml.optAttribute("os", osType);
        xml.optAttribute("pkgName", pkgName);
        xml.optAttribute("version", versionCode);

        xml.optAttribute(ATTRIBUTE_ADDON, mAddon);
        xml.optAttribute(TRANSMIT_PARAM, transmitParam);

        // rightAngleBracket ends the child's start tag and everything after it is nested content,
        // so every attribute must be added above this line.
        xml.rightAngleBracket();
        // mAction is dereferenced from here on and must be non-null; an action with no branch
        // below, such as CallAccept, gets no nested element.
        if (mAction.equals(ACTION_WEBRTC)) {
            xml.halfOpenElement(RTC_ELEMENT);
            xml.optAttribute(RTC_ATT_JID, mRtcJid);
            xml.optAttribute(RTC_ATT_MSG, mRtcMsg);
            xml.optAttribute(RTC_ATT_MSGNO, String.valueOf(mRtcMsgNo));
            xml.rightAngleBracket();
            xml.closeElement(RTC_ELEMENT);
        } else if (mAction.equals(ACTION_CHAT) || mAction.equals(ACTION_CHATCANCEL)) {
            xml.openElement(CHAT_ELEMENT);
            // optEscape XML-escapes the mid text and writes nothing when it is null, leaving an
            // empty mid element.
            xml.optEscape(mMid);
            xml.closeElement(CHAT_ELEMENT);
        } else if (mAction.equals(ACTION_RECOGNITION)) {
            // The face child carries "yes" or "no" from setFaceHas; if that setter was never
            // called, the element has no attribute.
            xml.halfOpenElement(FACE_ELEMENT);
            xml.optAttribute(FACE_ATT_HAS, mFaceHas);
            xml.rightAngleBracket();
            xml.closeElement(FACE_ELEMENT);
        } else if (ACTION_VIPCHAT.equals(mAction)) {
            // The VipChat child carries node action, isSupport and result, and each one is dropped
            // when null.
            xml.halfOpenElement(NODE_ELEMENT);
            xml.optAttribute(NODE_ATT_ACTION, mNodeAction);
            xml.optAttribute(EXCHANGEINFO_ATT_ISSUPPORT, mIsSupport);

            xml.optAttribute(NODE_ATT_RESULT, mNodeResult);
            xml.rightAngleBracket();
            xml.closeElement(NODE_ELEMENT);
        } else if (mAction.equals(ACTION_TRANSMIT)) {
            // Transmit reuses the node element name, with mTransmitAction as its action attribute.
            xml.halfOpenElement(TRANSMIT_PUBLIC_ELEMENT);
            xml.optAttribute(TRANSMIT_PUBLIC_ATT, mTransmitAction);
            if(TRANSMIT_ACTION_CHATCANCEL.equals(mAction)){

            }
            xml.rightAngleBracket();
            xml.closeElement(TRANSMIT_PUBLIC_ELEMENT);
        }
        return xml;
    }

    public String getMid() {
        return mMid;
    }

    public String getNodeAction() {
        return mNodeAction;
    }

    public String getNodeResult() {
        return mNodeResult;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public String getSid() {
        return mSid;
    }

    public String getTarget() {
        return target;
    }

    public String getTransmitAction() {
        return mTransmitAction;
    }

    public String getTransmitParam() {
        return transmitParam;
    }

    public String getmRtcJid() {
        return mRtcJid;
    }

    public String getmRtcMsg() {
        return mRtcMsg;
    }


    public int getmRtcMsgNo() {
        return mRtcMsgNo;
    }

    /**
     * True only for the exact text "yes", as written by setFaceHas(true); "no", null or any other
     * text gives false.
     */
    public boolean isFaceHas() {
        return !TextUtils.isEmpty(mFaceHas) && mFaceHas.equals("yes");
    }

    public boolean isSupport() {
        return "yes".equals(mIsSupport);
    }

    /**
     * Accepted only when the node result is exactly "accept"; null or any other text counts as not
     * accepted.
     */
    public boolean isVipCallAccept(){
        return "accept".equals(mNodeResult);
    }

    public void setAction(String action) {
        mAction = action;
    }

    public void setAnchorGrade(int anchorGrade){
        this.anchorGrade = anchorGrade;
    }
    public void setCallStream(Call.CallStreams streams) {
        mStreams = streams;
    }

    public void setCallType(Call.CallType type) {
        mType = type;
    }

    public void setCallee(String callee) {
        mCallee = callee;
    }

    public void setCaller(String caller) {
        mCaller = caller;
    }

    /**
     * Stores text rather than a boolean, because the face element sends it as an attribute value.
     */
    public void setFaceHas(boolean hasFace) {
        if (hasFace)
            mFaceHas = "yes";
        else mFaceHas = "no";
    }

    public void setIsSupport(boolean isSupport) {
        if (isSupport) {
            mIsSupport = "yes";
        } else {
            mIsSupport = "no";
        }
    }

    public void setMid(String mid) {
        mMid = mid;
    }

    public void setNodeAction(String nodeAction) {
        mNodeAction = nodeAction;
    }

    public void setNodeResult(String nodeResult) {
        mNodeResult = nodeResult;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setSid(String sid) {
        mSid = sid;
    }

    public void setSuperstar(int superstar) {
        this.superstar = superstar;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTransmitAction(String transmitAction) {
        mTransmitAction = transmitAction;
    }

    public void setTransmitParam(String transmitParam) {
        this.transmitParam = transmitParam;
    }

    public void setUserGrade(int userGrade){
        this.userGrade = userGrade;
    }
    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setmRtcJid(String mRtcJid) {
        this.mRtcJid = mRtcJid;
    }

    public void setmRtcMsg(String mRtcMsg) {
        this.mRtcMsg = mRtcMsg;
    }

    public void setmRtcMsgNo(int mRtcMsgNo) {
        this.mRtcMsgNo = mRtcMsgNo;
    }

    /**
     * Stores the raw text; isSupport() is true only for exactly "yes", so other text such as
     * "true" reads as false.
     */
    public void setIsSupport(String isSupport) {
        mIsSupport = isSupport;
    }
}
