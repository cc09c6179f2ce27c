package standin.chat;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.core.filterchain.IoFilterAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.core.write.DefaultWriteRequest;
import org.apache.mina.core.write.WriteRequest;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.vysper.mina.XmppIoHandlerAdapter;
import org.apache.vysper.charset.CharsetUtil;
import org.apache.vysper.mina.codec.StanzaBuilderFactory;
import org.apache.vysper.mina.codec.StanzaWriteInfo;
import org.apache.vysper.mina.codec.StanzaWriterProtocolEncoder;
import org.apache.vysper.mina.codec.XMPPProtocolCodecFactory;
import org.apache.vysper.storage.inmemory.MemoryStorageProviderRegistry;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xml.decoder.XMPPDecoder;
import org.apache.vysper.xml.fragment.XMLElement;
import org.apache.vysper.xmpp.modules.DefaultModule;
import org.apache.vysper.xmpp.modules.core.base.handler.DefaultIQHandler;
import org.apache.vysper.xmpp.protocol.HandlerDictionary;
import org.apache.vysper.xmpp.protocol.NamespaceHandlerDictionary;
import org.apache.vysper.xmpp.protocol.SessionStateHolder;
import org.apache.vysper.xmpp.server.Endpoint;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionState;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.server.XMPPServer;
import org.apache.vysper.xmpp.server.response.ServerErrorResponses;
import org.apache.vysper.xmpp.protocol.StreamErrorCondition;
import org.apache.vysper.xmpp.stanza.IQStanza;
import org.apache.vysper.xmpp.stanza.IQStanzaType;
import org.apache.vysper.xmpp.stanza.Stanza;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import standin.api.ApiServer;
import standin.api.ApiState;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's chat server: Apache Vysper, an XMPP server, embedded and listening on
 * loopback for the given domain, with accounts and vCards kept in memory and the app's own IQs
 * answered by {@link AppIQHandler}. Streams are plain (no TLS) on loopback. {@link #start} points the app at
 * it through the system properties happy.xmpp_domain, happy.xmpp_host, happy.xmpp_port and
 * happy.xmpp_security_mode; the API stand-in opens the accounts ({@link #addUser}).
 */
public final class ChatServerStandIn {

    private static final String STORE_PASSWORD = "stand-in";

    private final XMPPServer server;
    private final AccountManagement accounts;
    private final CallService calls;
    private final AppIQHandler.State state;

    private ChatServerStandIn(XMPPServer server, AccountManagement accounts, AppIQHandler.State state) {
        this.server = server;
        this.accounts = accounts;
        this.state = state;
        calls = new CallService(state);
        server.addModule(calls);
    }

    public static ChatServerStandIn start(String domain, int port) throws Exception {
        XMPPServer server = new XMPPServer(domain);
        MemoryStorageProviderRegistry registry = new MemoryStorageProviderRegistry();
        AppIQHandler.State state = new AppIQHandler.State();
        server.addEndpoint(new LoopbackEndpoint(port, state));
        server.setStorageProviderRegistry(registry);
        server.setTLSCertificateInfo(emptyKeyStore(), STORE_PASSWORD);
        server.start();
        server.addModule(new AppIQHandler.Module(state));
        for (String subdomain : AppIQHandler.SUBDOMAINS) {
            server.addModule(new AppIQHandler.Service(state, subdomain));
        }
        server.addModule(new Vcards());
        // the settings the app's XMPPManager reads before its chat configuration
        System.setProperty("happy.xmpp_domain", domain);
        System.setProperty("happy.xmpp_host", "localhost");
        System.setProperty("happy.xmpp_port", String.valueOf(port));
        System.setProperty("happy.xmpp_security_mode", "disabled");
        return new ChatServerStandIn(server, (AccountManagement) registry.retrieve(AccountManagement.class), state);
    }

    /**
     * Opens an account, or sets its new password, as the API server does each time it hands a
     * user its jid and token.
     */
    public void addUser(String jid, String password) {
        try {
            if (accounts.verifyAccountExists(EntityImpl.parse(jid))) {
                accounts.changePassword(EntityImpl.parse(jid), password);
            } else {
                accounts.addUser(EntityImpl.parse(jid), password);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException(jid, e);
        }
    }

    /**
     * The callee's device answers the call sid (for a callee with none of its own, such as an
     * anchor): accepted, the video service plays its media; refused, the call ends as rejected.
     * False when no such call rings.
     */
    public boolean answer(String sid, boolean accept) {
        return calls.answer(sid, accept);
    }

    /**
     * The account signed in on another device: each of its sessions here ends with the stream error
     * conflict, as a server that keeps one session an account ends the older one (the start
     * command's peer sign-in).
     */
    public void signedInElsewhere(String jid) {
        for (SessionContext session : server.getServerRuntimeContext().getResourceRegistry().getSessions(EntityImpl.parseUnchecked(jid))) {
            session.getResponseWriter().write(ServerErrorResponses.getStreamError(StreamErrorCondition.CONFLICT, null, "signed in on another device", null));
            // the error is written out before the session ends (ended at once, its socket closed before the write was flushed)
            java.util.concurrent.CompletableFuture.delayedExecutor(1, java.util.concurrent.TimeUnit.SECONDS)
                    .execute(() -> session.endSession(SessionContext.SessionTerminationCause.STREAM_ERROR));
        }
    }

    /**
     * A call's media peer (the video service's callee, the start command's calling phone): its replies,
     * each a type and its data, to one RTC message of the other side, as the app's RtcPeer answers: its
     * ready token is the lowest, so the other side offers; an offer is answered with one video and one
     * audio track (named after the peer) and a loopback candidate.
     */
    public static List<JSONObject> mediaReplies(JSONObject message, String name) throws JSONException {
        JSONObject data = message.optJSONObject("data");
        if ("chat-ready".equals(message.optString("type"))) {
            return List.of(new JSONObject().put("type", "chat-ready").put("data", new JSONObject().put("token", Long.MIN_VALUE)));
        } else if (data != null && "offer".equals(data.optString("type"))) {
            // The answer is a fixed SDP with no m= sections or ICE credentials, unlike one a
            // WebRTC peer produces. Its two tracks appear only as session-level a=msid lines, so
            // only a reader that takes those lines as text finds them.
            return List.of(new JSONObject().put("type", "chat-signal").put("data", new JSONObject().put("type", "answer")
                            .put("sdp", "v=0\r\no=- 1 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=msid:" + name + " " + name + "-video video\r\n"
                                    + "a=msid:" + name + " " + name + "-audio audio\r\n")),
                    new JSONObject().put("type", "chat-signal").put("data", new JSONObject().put("type", "candidates").put("sdpMid", "0")
                            .put("sdpMLineIndex", 0).put("candidate", "candidate:1 1 udp 2122260223 127.0.0.1 9 typ host")));
        }
        return List.of();
    }

    /** What the server recorded of the users' gifts, reports and work reports, oldest first. */
    public List<String> records() {
        synchronized (state) {
            return new java.util.ArrayList<>(state.records);
        }
    }

    public void stop() {
        server.stop();
    }

    /** Vysper wants a key store even when no stream asks for TLS. */
    private static InputStream emptyKeyStore() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("JKS");
        keyStore.load(null, STORE_PASSWORD.toCharArray());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        keyStore.store(out, STORE_PASSWORD.toCharArray());
        return new ByteArrayInputStream(out.toByteArray());
    }

    /**
     * Vysper's TCP endpoint, bound to loopback, taking each new stream as already secured: Vysper
     * then offers sign-in at once instead of STARTTLS, and the app (xmpp_security_mode disabled)
     * talks plain XMPP.
     */
    private static final class LoopbackEndpoint implements Endpoint {
        private final int port;
        private final AppIQHandler.State work;
        private ServerRuntimeContext context;
        private NioSocketAcceptor acceptor;

        LoopbackEndpoint(int port, AppIQHandler.State state) {
            this.port = port;
            this.work = state;
        }

        @Override
        public void setServerRuntimeContext(ServerRuntimeContext context) {
            this.context = context;
        }

        @Override
        public void start() throws IOException {
            acceptor = new NioSocketAcceptor();
            DefaultIoFilterChainBuilder chain = new DefaultIoFilterChainBuilder();
            chain.addLast("streamEnd", new StreamEndFilter());
            chain.addLast("xmppCodec", new ProtocolCodecFilter(new OwnCoders()));
            chain.addLast("wholeStanzas", new WholeStanzas());
            acceptor.setFilterChainBuilder(chain);
            XmppIoHandlerAdapter handler = new XmppIoHandlerAdapter() {
                @Override
                public void messageReceived(IoSession session, Object message) throws Exception {
                    SessionStateHolder state = (SessionStateHolder) session.getAttribute(ATTRIBUTE_VYSPER_SESSIONSTATEHOLDER);
                    if (state.getState() == SessionState.INITIATED) {
                        state.setState(SessionState.ENCRYPTED);
                    }
                    if (message instanceof XMLElement && "message".equals(((XMLElement) message).getName())) {
                        pay((SessionContext) session.getAttribute(ATTRIBUTE_VYSPER_SESSION), (XMLElement) message, work);
                    }
                    super.messageReceived(session, message);
                }
            };
            handler.setServerRuntimeContext(context);
            acceptor.setHandler(handler);
            acceptor.setReuseAddress(true);
            acceptor.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        }

        @Override
        public void stop() {
            acceptor.unbind();
            acceptor.dispose();
        }
    }

    /**
     * The users' vCards (vcard-temp). An account of the API server's has one card on both servers:
     * a vCard saved here writes the fields of her card there that the app reads (name, avatar,
     * gender, birthday, country, about, talent, welcome, albums, public videos) and a vCard asked for
     * answers them from it, with the saved vCard's other fields (its language); any other user's is
     * kept as the element it saved (Vysper's own module hands a stored vCard back as text, which a
     * client cannot read).
     */
    private static final class Vcards extends DefaultModule {
        /** The vCard fields the API server's card holds, as the app's XMPPUserManager names them. */
        private static final List<String> CARD = List.of("NICKNAME", "avatar-url", "gender", "date-of-birth",
                "country-code", "about-me", "talent", "welcome", "albums", "videos");
        private final Map<String, XMLElement> saved = new ConcurrentHashMap<>();

        @Override
        public String getName() {
            return "vCards";
        }

        @Override
        public String getVersion() {
            return "1";
        }

        @Override
        protected void addHandlerDictionaries(List<HandlerDictionary> dictionary) {
            dictionary.add(new NamespaceHandlerDictionary("vcard-temp", new DefaultIQHandler() {
                @Override
                protected boolean verifyNamespace(Stanza stanza) {
                    return verifyInnerNamespace(stanza, "vcard-temp");
                }

                @Override
                protected Stanza handleSet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
                    String jid = session.getInitiatingEntity().getBareJID().getFullQualifiedName();
                    saved.put(jid, stanza.getFirstInnerElement());
                    ApiState api = ApiServer.start().state;
                    synchronized (api) {
                        ApiState.Account account = api.account(jid);
                        if (account != null) {
                            toCard(stanza.getFirstInnerElement(), account.vcard);
                        }
                    }
                    return reply(stanza, context, session).build();
                }

                @Override
                protected Stanza handleGet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
                    String jid = (stanza.getTo() != null ? stanza.getTo() : session.getInitiatingEntity()).getBareJID().getFullQualifiedName();
                    ApiState.Account account = ApiServer.start().state.account(jid);
                    if (account == null && saved.containsKey(jid)) {
                        return reply(stanza, context, session).addPreparedElement(saved.get(jid)).build();
                    }
                    StanzaBuilder reply = reply(stanza, context, session).startInnerElement("vCard", "vcard-temp");
                    if (account != null) {
                        // what the app reads of a vCard (XMPPUserManager.KEYS), from the account's card
                        VCProto.VCard card = account.vcard;
                        org.json.JSONArray videos = new org.json.JSONArray();
                        for (VCProto.VideoInfo video : card.publicVideos) {
                            videos.put(new org.json.JSONObject(Map.of("thumbnail-url", video.thumbnailUrl,
                                    "video-url", video.videoUrl, "check-sum", video.checkSum)));
                        }
                        String[] values = {card.nickName, card.avatarUrl, card.gender == 0 ? "" : String.valueOf(card.gender),
                                card.dateOfBirth, card.countryCode, card.about, card.talent, card.welcome,
                                card.albums.length == 0 ? "" : new org.json.JSONArray(java.util.Arrays.asList(card.albums)).toString(),
                                videos.length() == 0 ? "" : videos.toString()};
                        for (int i = 0; i < values.length; i++) {
                            if (!values[i].isEmpty()) {
                                reply.startInnerElement(CARD.get(i), "vcard-temp").addText(values[i]).endInnerElement();
                            }
                        }
                        for (XMLElement field : saved.containsKey(jid) ? saved.get(jid).getInnerElements() : List.<XMLElement>of()) {
                            if (!CARD.contains(field.getName()) && field.getInnerText() != null) {
                                reply.startInnerElement(field.getName(), "vcard-temp").addText(field.getInnerText().getText()).endInnerElement();
                            }
                        }
                    }
                    return reply.endInnerElement().build();
                }
            }));
        }

        /** Writes a saved vCard's fields into the API server's card (its private videos stay). */
        private static void toCard(XMLElement vcard, VCProto.VCard card) {
            String[] values = new String[CARD.size()];
            for (int i = 0; i < values.length; i++) {
                List<XMLElement> field = vcard.getInnerElementsNamed(CARD.get(i));
                values[i] = field.isEmpty() || field.get(0).getInnerText() == null ? "" : field.get(0).getInnerText().getText();
            }
            card.nickName = values[0];
            card.avatarUrl = values[1];
            card.gender = values[2].isEmpty() ? 0 : Integer.parseInt(values[2]);
            card.dateOfBirth = values[3];
            card.countryCode = values[4];
            card.about = values[5];
            card.talent = values[6];
            card.welcome = values[7];
            try {
                org.json.JSONArray albums = new org.json.JSONArray(values[8].isEmpty() ? "[]" : values[8]);
                card.albums = new String[albums.length()];
                for (int i = 0; i < albums.length(); i++) {
                    card.albums[i] = albums.getString(i);
                }
                org.json.JSONArray videos = new org.json.JSONArray(values[9].isEmpty() ? "[]" : values[9]);
                card.publicVideos = new VCProto.VideoInfo[videos.length()];
                for (int i = 0; i < videos.length(); i++) {
                    card.publicVideos[i] = new VCProto.VideoInfo();
                    card.publicVideos[i].thumbnailUrl = videos.getJSONObject(i).optString("thumbnail-url");
                    card.publicVideos[i].videoUrl = videos.getJSONObject(i).optString("video-url");
                    card.publicVideos[i].checkSum = videos.getJSONObject(i).optString("check-sum");
                }
            } catch (org.json.JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        /** The result to the asking session (an IQ to the server comes without its sender). */
        private static StanzaBuilder reply(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
            Entity to = stanza.getFrom() != null ? stanza.getFrom()
                    : new EntityImpl(session.getInitiatingEntity(), context.getResourceRegistry().getUniqueResourceForSession(session));
            return StanzaBuilder.createIQStanza(stanza.getTo(), to, IQStanzaType.RESULT, stanza.getID());
        }
    }

    /**
     * A gift (a chat message of type 13, BaseLivePresenter: "a successful gift spends gems") is paid
     * as it passes: its price leaves the sender's coins at the API server for its receiver, and a
     * gift paid counts in the receiver's work report.
     */
    private static void pay(SessionContext from, XMLElement message, AppIQHandler.State state) throws Exception {
        for (XMLElement extras : message.getInnerElementsNamed("extras", "vshow:message")) {
            Map<String, String> values = new java.util.HashMap<>();
            for (XMLElement value : extras.getInnerElements()) {
                values.put(value.getName(), value.getInnerText() == null ? null : value.getInnerText().getText());
            }
            ApiState api = ApiServer.start().state;
            ApiState.Account sender = api.account(from.getInitiatingEntity().getBareJID().getFullQualifiedName());
            if (sender != null && "13".equals(values.get("type")) && values.get("gift-price") != null
                    && message.getAttributeValue("to") != null) {
                String to = EntityImpl.parse(message.getAttributeValue("to")).getBareJID().getFullQualifiedName();
                long price = Long.parseLong(values.get("gift-price"));
                if (api.spend(sender, price, api.account(to))) {
                    synchronized (state) {
                        state.work.add(new AppIQHandler.Work(to, sender.jid, false, price));
                    }
                }
            }
        }
    }

    /** Answers a client's closing stream tag with the server's and closes, as a server does. */
    private static final class StreamEndFilter extends IoFilterAdapter {
        @Override
        public void messageReceived(NextFilter next, IoSession session, Object message) throws Exception {
            IoBuffer buffer = (IoBuffer) message;
            byte[] bytes = new byte[buffer.remaining()];
            buffer.duplicate().get(bytes);
            next.messageReceived(session, message);
            if (new String(bytes, StandardCharsets.UTF_8).contains("</stream:stream>")) {
                session.write(IoBuffer.wrap("</stream:stream>".getBytes(StandardCharsets.UTF_8)));
                session.close(false);
            }
        }
    }

    /**
     * Vysper's codec, each stream with a text coder of its own: Vysper 0.7 shares one UTF-8 decoder
     * and one encoder (CharsetUtil) among all streams, and two streams read or written at once
     * broke each other's text ("Current state = RESET, new state = CODING_END"); the server then
     * dropped a stream, and the client's connection closed on a stanza cut short (ChatJobsTest's
     * anchor: NotConnected). The decoder, which Vysper names itself, is used by one stream at a time.
     */
    private static final class OwnCoders extends XMPPProtocolCodecFactory {
        @Override
        public ProtocolEncoder getEncoder(IoSession session) {
            return new StanzaWriterProtocolEncoder() {
                @Override
                public CharsetEncoder getSessionEncoder() {
                    return StandardCharsets.UTF_8.newEncoder();
                }
            };
        }

        @Override
        public ProtocolDecoder getDecoder(IoSession session) {
            return new XMPPDecoder(new StanzaBuilderFactory()) {
                @Override
                protected boolean doDecode(IoSession stream, IoBuffer in, ProtocolDecoderOutput out) throws Exception {
                    synchronized (CharsetUtil.UTF8_DECODER) {
                        return super.doDecode(stream, in, out);
                    }
                }
            };
        }
    }

    /**
     * Writes a stream opener with its prolog and every other stanza whole. Vysper's session marks
     * the first write after a stream (re)opens by a flag of its own; under load a stanza after the
     * opener (the bind result) was seen written as an opener, prolog and no end tag, and the
     * client's parser closed the connection at the second "<?xml".
     */
    private static final class WholeStanzas extends IoFilterAdapter {
        @Override
        public void filterWrite(NextFilter next, IoSession session, WriteRequest request) throws Exception {
            if (request.getMessage() instanceof StanzaWriteInfo) {
                Stanza stanza = ((StanzaWriteInfo) request.getMessage()).getStanza();
                request = new DefaultWriteRequest(new StanzaWriteInfo(stanza, "stream".equals(stanza.getName())),
                        request.getFuture(), request.getDestination());
            }
            next.filterWrite(session, request);
        }
    }
}
