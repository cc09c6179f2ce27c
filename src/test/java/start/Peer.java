package start;

import com.google.protobuf.nano.MessageNano;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.UnparsedIQ;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.json.JSONObject;
import org.jxmpp.jid.impl.JidCreate;
import org.w3c.dom.Element;

import standin.api.ApiServer;
import standin.api.ApiState;
import standin.chat.ChatServerStandIn;

/**
 * The peer steps of the start command (README, Start): another account's phone against the same
 * stand-ins, played as the tests' bare XMPP clients play one ({@code peer:<id>:signin}, {@code text=<words>},
 * {@code call}, {@code cancel}, {@code match}). The phone is not the app: it runs in the class loader that
 * started the stand-ins (Start.main's), with a Smack of its own, where the app's stanza parsers, which act
 * on the app's call manager as they read, are not registered.
 */
public final class Peer {

    /**
     * Keyed by account id and kept across steps, so a phone's connection and call state persist;
     * access is serialised by play being synchronized.
     */
    private static final Map<String, Peer> phones = new HashMap<>();

    private final String id;
    private String jid;
    private XMPPTCPConnection chat;
    /** The call this phone placed while it stands, and whether the callee answered it. */
    private volatile String sid;
    private volatile boolean answered;
    /**
     * Counts the RTC messages sent on the current call and is reset by call, so numbering restarts
     * at 1 for each call.
     */
    private int rtcSent;
    /** The calls this phone placed (its n-th call's sid is peer-ID-n). */
    private int calls;

    private Peer(String id) {
        this.id = id;
    }

    /** Takes a peer step (without "peer:") in the start's sandbox, for the user signed in there (jid, or null). */
    static void take(String step, String user) throws Exception {
        // The Peer class loaded through this loader is a different class from the sandbox's copy,
        // so play runs, and keeps its static state, outside the sandbox.
        ClassLoader outside = ClassLoader.getSystemClassLoader();
        ClassLoader kept = Thread.currentThread().getContextClassLoader();
        Thread.currentThread().setContextClassLoader(outside); // what Smack loads as services, and its threads
        try {
            outside.loadClass(Peer.class.getName()).getMethod("play", String.class, String.class).invoke(null, step, user);
        } catch (InvocationTargetException e) {
            // Unwraps the reflective call so the caller sees the step's own exception; a cause
            // that is not an Exception is rethrown still wrapped.
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        } finally {
            // Restores the sandbox's loader even when the step fails.
            Thread.currentThread().setContextClassLoader(kept);
        }
    }

    /** The step, outside the sandbox: the phone of the account id does it. */
    public static synchronized void play(String step, String user) throws Exception {
        // The split is limited to two parts, so "7:text=a:b" gives id "7" and action "text=a:b".
        String[] parts = step.split(":", 2);
        if (parts.length < 2) throw new IllegalArgumentException("peer:<id>:signin, text=<words>, call, cancel or match");
        Peer phone = phones.computeIfAbsent(parts[0], Peer::new);
        String action = parts[1];
        // An explicit signin always signs in again; any other step first signs in if the phone has
        // no authenticated connection.
        if (action.equals("signin") || phone.chat == null || !phone.chat.isAuthenticated()) phone.signIn();
        if (action.equals("signin")) return;
        // A match needs no user of the app, so it returns before the user check.
        if (action.equals("match")) {
            phone.match();
            return;
        }
        if (user == null || user.isEmpty()) throw new IllegalArgumentException("nobody is signed in to " + action);
        if (action.startsWith("text=")) {
            // The body is the text after "text=" (5 characters), sent as a chat message carrying
            // the extras element with type 0 and contain-sensitive false.
            phone.chat.sendStanza(phone.chat.getStanzaFactory().buildMessageStanza().to(JidCreate.entityBareFrom(user))
                    .ofType(Message.Type.chat).setBody(action.substring(5))
                    .addExtension(StandardExtensionElement.builder("extras", "vshow:message").addElement("type", "0")
                            .addElement("contain-sensitive", "false").build()).build());
            System.out.println("   peer " + phone.jid + " sent " + user + ": " + action.substring(5));
        } else if (action.equals("call")) {
            phone.call(user);
        } else if (action.equals("cancel")) {
            phone.cancel();
        } else {
            throw new IllegalArgumentException("unknown peer step: " + action);
        }
    }

    /**
     * Signs the account in on this phone: at the API stand-in by its id and password (an anchor, the
     * host, an account that has one), or, for an id no account has, as the visitor of a new phone
     * (device "peer-ID", a user account of its own); then at the chat server, which ends the account's
     * sessions on other devices.
     */
    private void signIn() throws Exception {
        ApiState state = ApiServer.start().state;
        String password = null;
        // Accounts are read under the state's lock while being searched for this id.
        synchronized (state) {
            for (ApiState.Account account : state.accounts.values()) {
                if (account.id.equals(id)) password = account.password;
            }
        }
        VCProto.UserInfo info;
        // Found with an empty password is rejected. Not found at all means a device login as
        // "peer-" plus the id.
        if (password != null) {
            if (password.isEmpty()) throw new IllegalArgumentException("account " + id + " has no password to sign in with");
            VCProto.UserPwdLoginRequest request = new VCProto.UserPwdLoginRequest();
            request.uid = id;
            request.passwd = password;
            info = VCProto.UserPwdLoginResponse.parseFrom(post("usr_pwd_login", request)).userInfo;
        } else {
            VCProto.LoginRequest request = new VCProto.LoginRequest();
            request.deviceInfo = new VCProto.DeviceInfo();
            request.deviceInfo.androidId = "peer-" + id;
            info = VCProto.LoginResponse.parseFrom(post("login", request)).userInfo;
        }
        // Any earlier connection is dropped before being replaced.
        if (chat != null) chat.disconnect();
        jid = info.jid;
        state.chat.signedInElsewhere(jid);
        // The XMPP user name is the jid's part before '@', and the password is the session token
        // from the login. The port is read from the system property happy.xmpp_port, which must be
        // set.
        chat = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(ApiState.DOMAIN).setHost("localhost").setPort(Integer.getInteger("happy.xmpp_port"))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setUsernameAndPassword(jid.substring(0, jid.indexOf('@')), info.vcToken).build());
        // Request and match steps wait up to 20 s for the server's result.
        chat.setReplyTimeout(20_000);
        // Set IQs named vhub in either namespace go to signal and are acknowledged with an empty
        // result.
        for (String namespace : new String[] {"vshow:vhub", "vshow:chat-vhub"}) {
            chat.registerIQRequestHandler(new AbstractIqRequestHandler("vhub", namespace, IQ.Type.set, IQRequestHandler.Mode.async) {
                @Override
                public IQ handleIQRequest(IQ iq) {
                    signal(((UnparsedIQ) iq).getContent().toString());
                    return IQ.createResultIQ(iq);
                }
            });
        }
        // a match the service tells this phone (it waited): taken
        chat.registerIQRequestHandler(new AbstractIqRequestHandler("query", "vshow:match", IQ.Type.set, IQRequestHandler.Mode.async) {
            @Override
            public IQ handleIQRequest(IQ iq) {
                return IQ.createResultIQ(iq);
            }
        });
        // the callee refused or gave up the call (CallError)
        chat.addAsyncStanzaListener(stanza -> {
            StandardExtensionElement vhub = stanza.getExtension("vhub", "vshow:vhub");
            // String.valueOf lets a phone with no call, a null sid, compare without throwing; only
            // CallError messages for the current sid end it.
            if (vhub != null && "CallError".equals(vhub.getAttributeValue("action")) && String.valueOf(sid).equals(vhub.getAttributeValue("sid"))) {
                sid = null;
                System.out.println("   (peer " + jid + ": the call ended, " + vhub.getFirstElement("reason").getText() + ")");
            }
        }, StanzaTypeFilter.MESSAGE);
        // Handlers are registered before connecting, so no IQ arrives before they are in place.
        chat.connect().login();
        System.out.println("   peer " + id + " signed in as " + jid);
    }

    /** An API request of the phone, answered by the API stand-in. */
    private static byte[] post(String api, MessageNano request) throws Exception {
        // The body is the raw protobuf bytes; the response is read whole, and getInputStream
        // throws on an error status.
        HttpURLConnection http = (HttpURLConnection) new URL(ApiServer.start().url(api)).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (OutputStream out = http.getOutputStream()) {
            out.write(MessageNano.toByteArray(request));
        }
        try (InputStream in = http.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** Rings the user with a video call through the video service, as the app's caller asks for one. */
    private void call(String user) throws Exception {
        // Account 7's first call gets sid "peer-7-1". answered and the RTC count are reset for the
        // new call.
        sid = "peer-" + id + "-" + ++calls;
        answered = false;
        rtcSent = 0;
        // The attributes go in name, value pairs, and request blocks until the hub returns a
        // result, throwing on an error or a timeout.
        request(vhub("SessionRequest", "caller", jid, "callee", user, "type", "P2P", "streams", "VIDEO"));
        System.out.println("   peer " + jid + " calls " + user + " (sid " + sid + ")");
    }

    /** Gives up the ringing call, or hangs up the answered one. */
    private void cancel() throws Exception {
        if (sid == null) throw new IllegalArgumentException("peer " + id + " has no call");
        // A call that was answered is ended with SessionTerminate, and a ringing one with
        // CallCancel.
        request(vhub(answered ? "SessionTerminate" : "CallCancel"));
        System.out.println("   peer " + jid + (answered ? " hung up" : " gave up the call"));
        sid = null;
    }

    /** Asks the match service for a match: paired with a user waiting, or waits for one. */
    private void match() throws Exception {
        IQ asked = new IQ("query", "vshow:match") {
            @Override
            protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                // The query is sent as an empty element; the answer's action "wait" means no
                // partner yet, otherwise its callee attribute names the match.
                xml.setEmptyElement();
                return xml;
            }
        };
        asked.setType(IQ.Type.set);
        asked.setTo(JidCreate.from("match." + ApiState.DOMAIN));
        Element answer = element(((UnparsedIQ) chat.createStanzaCollectorAndSend(asked).nextResultOrThrow()).getContent().toString());
        System.out.println("   peer " + jid + ("wait".equals(answer.getAttribute("action")) ? " waits for a match" : " matched " + answer.getAttribute("callee")));
    }

    /**
     * A signal of the video service about this phone's call: answered (PeerAnswered), ended by the
     * callee (SessionTerminate), or the callee's RTC message, which this phone answers as the app's
     * RtcPeer does: its ready token is the lowest, so the callee offers; the offer is answered with
     * one video and one audio track and a loopback candidate.
     */
    private void signal(String xml) {
        try {
            Element signal = element(xml);
            // Signals are ignored when there is no current call or they carry another call's sid.
            if (sid == null || !sid.equals(signal.getAttribute("sid"))) return;
            String action = signal.getAttribute("action");
            if (action.equals("PeerAnswered")) {
                answered = true;
            } else if (action.equals("SessionTerminate") || action.equals("SessionFail")) {
                sid = null;
                System.out.println("   (peer " + jid + ": the call ended)");
            } else if (action.equals("WebRTCContent")) {
                JSONObject message = new JSONObject(((Element) signal.getElementsByTagName("rtcnode").item(0)).getAttribute("rtcmessage"));
                // mediaReplies works out this phone's replies to the callee's RTC message, and
                // each one is sent in turn.
                for (JSONObject reply : ChatServerStandIn.mediaReplies(message, "peer")) rtc(reply.getString("type"), reply.getJSONObject("data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** One RTC message of this phone to the callee, numbered as the app reads them. */
    private void rtc(String type, JSONObject data) throws Exception {
        String message = new JSONObject().put("type", type).put("data", data).toString();
        // Incremented before use, so the first message of a call is numbered "1".
        String no = String.valueOf(++rtcSent);
        IQ iq = new IQ("vhub", "vshow:vhub") {
            @Override
            protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                xml.attribute("action", "WebRTCContent").attribute("sid", sid).rightAngleBracket();
                // rtcjid is the connection's full user address.
                xml.halfOpenElement("rtcnode").attribute("rtcjid", chat.getUser().toString()).attribute("rtcmessage", message)
                        .attribute("rtcmsgno", no).closeEmptyElement();
                return xml;
            }
        };
        iq.setType(IQ.Type.set);
        iq.setTo(JidCreate.from("hub." + ApiState.DOMAIN));
        chat.sendStanza(iq);
    }

    /** A signal IQ of this phone's call to the video service: the action, the call's sid and the attributes given. */
    private IQ vhub(String action, String... attributes) throws Exception {
        IQ iq = new IQ("vhub", "vshow:vhub") {
            @Override
            protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                xml.attribute("action", action).attribute("sid", sid);
                // Reads attributes two at a time as name then value, so the array must have an
                // even length.
                for (int i = 0; i < attributes.length; i += 2) xml.attribute(attributes[i], attributes[i + 1]);
                xml.setEmptyElement();
                return xml;
            }
        };
        iq.setType(IQ.Type.set);
        iq.setTo(JidCreate.from("hub." + ApiState.DOMAIN));
        return iq;
    }

    private void request(IQ iq) throws Exception {
        chat.createStanzaCollectorAndSend(iq).nextResultOrThrow();
    }

    /**
     * Parses the XML and returns its root element.
     */
    private static Element element(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
    }
}
