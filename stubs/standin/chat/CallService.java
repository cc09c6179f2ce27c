package standin.chat;

import org.apache.vysper.xml.fragment.Attribute;
import org.apache.vysper.xml.fragment.XMLElement;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.delivery.failure.IgnoreFailureStrategy;
import org.apache.vysper.xmpp.modules.DefaultModule;
import org.apache.vysper.xmpp.modules.core.base.handler.DefaultIQHandler;
import org.apache.vysper.xmpp.protocol.HandlerDictionary;
import org.apache.vysper.xmpp.protocol.NamespaceHandlerDictionary;
import org.apache.vysper.xmpp.protocol.StanzaProcessor;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionContext;
import org.apache.vysper.xmpp.server.components.Component;
import org.apache.vysper.xmpp.server.components.ComponentStanzaProcessor;
import org.apache.vysper.xmpp.stanza.IQStanza;
import org.apache.vysper.xmpp.stanza.IQStanzaType;
import org.apache.vysper.xmpp.stanza.MessageStanzaType;
import org.apache.vysper.xmpp.stanza.Stanza;
import org.apache.vysper.xmpp.stanza.StanzaBuilder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the chat server stand-in: the video service (hub.DOMAIN) that places the app's calls. It
 * keeps each call by its sid: a SessionRequest of the caller rings the callee (a CallIn message),
 * the callee's CallCheck is answered while the call stands, its CallReady after CallAccept tells
 * both sides the peer answered (PeerAnswered, no ICE servers: the media stand-in connects on
 * loopback), a rejection or cancel ends the call with a CallError message to the other side, and
 * the RTC messages and session signals of one side go on to the other. A callee with no device of
 * its own (the anchors of the API stand-in) is answered for by a test ({@link #answer}): accepted,
 * this service plays its media peer over the call's RTC messages (its ready token is the lowest,
 * so the caller offers; it answers the offer with one video and one audio track and a loopback
 * candidate); refused, the caller hears the call was rejected. A connected call that ends is
 * counted for both its sides, with its time (their work reports).
 */
final class CallService extends DefaultModule implements Component {

    static final String SUBDOMAIN = "hub";
    static final String VHUB = "vshow:vhub";
    static final String CHAT_VHUB = "vshow:chat-vhub";

    /** One call: its caller's full jid, its callee (bare until the callee's device answers). */
    private static final class Session {
        final Entity caller;
        volatile Entity callee;
        /** Answered by a test for the callee: this service is the callee's media peer. */
        volatile boolean answered;
        /** The number of the last RTC message this service sent as the callee. */
        int sent;
        /** When both sides heard the peer answered (ms); 0 until then. */
        volatile long connected;

        Session(Entity caller, Entity callee) {
            this.caller = caller;
            this.callee = callee;
        }
    }

    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Where a connected call is counted, for both its sides, once it ends (their work reports). */
    private final AppIQHandler.State state;
    private ComponentStanzaProcessor processor;
    private Entity service;
    private ServerRuntimeContext context;
    private Signals signals;

    CallService(AppIQHandler.State state) {
        this.state = state;
    }

    @Override
    public void initialize(ServerRuntimeContext context) {
        super.initialize(context);
        this.context = context;
        service = EntityImpl.parseUnchecked(SUBDOMAIN + "." + context.getServerEnitity().getDomain());
        processor = new ComponentStanzaProcessor(context);
        processor.addDictionary(new NamespaceHandlerDictionary(VHUB, signals = new Signals(VHUB)));
        processor.addDictionary(new NamespaceHandlerDictionary(CHAT_VHUB, new Signals(CHAT_VHUB)));
    }

    /**
     * Answers the call sid for its callee's device: accepted, both sides hear PeerAnswered;
     * refused, the call ends. False when no such call rings.
     */
    boolean answer(String sid, boolean accept) {
        Session call = sessions.get(sid);
        if (call == null || call.answered) {
            return false;
        }
        if (accept) {
            call.answered = true;
            call.connected = System.currentTimeMillis();
            signals.relay(context, signals.signal(call.caller, "PeerAnswered", sid, null));
        } else {
            sessions.remove(sid);
            signals.relay(context, signals.end(call.caller, sid, "rejected"));
        }
        return true;
    }

    @Override
    public String getSubdomain() {
        return SUBDOMAIN;
    }

    @Override
    public StanzaProcessor getStanzaProcessor() {
        return processor;
    }

    @Override
    public String getName() {
        return "video service";
    }

    @Override
    public String getVersion() {
        return "1";
    }

    /**
     * The body is empty, so this module adds nothing to the server's own handler dictionaries. The
     * vhub and chat-vhub IQs reach Signals only through the component processor that initialize
     * builds, for stanzas sent to the hub subdomain.
     */
    @Override
    protected void addHandlerDictionaries(List<HandlerDictionary> dictionary) {
    }

    private final class Signals extends DefaultIQHandler {
        private final String namespace;

        Signals(String namespace) {
            this.namespace = namespace;
        }

        @Override
        protected boolean verifyNamespace(Stanza stanza) {
            return verifyInnerNamespace(stanza, namespace);
        }

        @Override
        protected Stanza handleGet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
            return handle(stanza, context);
        }

        @Override
        protected Stanza handleSet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
            return handle(stanza, context);
        }

        private Stanza handle(IQStanza stanza, ServerRuntimeContext context) {
            XMLElement signal = stanza.getFirstInnerElement();
            String action = String.valueOf(signal.getAttributeValue("action"));
            String sid = signal.getAttributeValue("sid");
            Entity from = stanza.getFrom();
            Session call = sid == null ? null : sessions.get(sid);
            if ("SessionRequest".equals(action)) {
                sessions.put(sid, new Session(from, EntityImpl.parseUnchecked(signal.getAttributeValue("callee"))));
                StanzaBuilder ring = StanzaBuilder.createMessageStanza(service, EntityImpl.parseUnchecked(signal.getAttributeValue("callee")),
                        MessageStanzaType.HEADLINE, null, null).startInnerElement("vhub", VHUB).addAttribute("action", "CallIn");
                for (Attribute attribute : signal.getAttributes()) {
                    if (!"action".equals(attribute.getName()) && !"xmlns".equals(attribute.getName())) {
                        ring.addAttribute(attribute.getName(), attribute.getValue());
                    }
                }
                relay(context, ring.endInnerElement().build());
            } else if (call == null) {
                return error(stanza);
            } else if ("CallCheck".equals(action) || "CallAccept".equals(action)) {
                call.callee = from;
            } else if ("CallReady".equals(action)) {
                call.connected = System.currentTimeMillis();
                relay(context, signal(call.caller, "PeerAnswered", sid, null));
                relay(context, signal(call.callee, "PeerAnswered", sid, null));
            } else if ("CallReject".equals(action) || "CallCancel".equals(action)) {
                sessions.remove(sid);
                relay(context, end(other(call, from), sid, "CallReject".equals(action) ? "rejected" : "cancel"));
            } else if (call.answered && "WebRTCContent".equals(action)) {
                play(call, sid, signal);
            } else if ("WebRTCContent".equals(action) || "SessionTerminate".equals(action) || "SessionFail".equals(action)
                    || "Recognition".equals(action) || "Blur".equals(action) || "BlurCancel".equals(action)
                    || "VipChat".equals(action)) {
                if (("SessionTerminate".equals(action) || "SessionFail".equals(action)) && sessions.remove(sid) != null
                        && call.connected > 0) {
                    long seconds = (System.currentTimeMillis() - call.connected) / 1000;
                    synchronized (state) {
                        String caller = call.caller.getBareJID().getFullQualifiedName();
                        String callee = call.callee.getBareJID().getFullQualifiedName();
                        state.work.add(new AppIQHandler.Work(caller, callee, true, seconds));
                        state.work.add(new AppIQHandler.Work(callee, caller, true, seconds));
                    }
                }
                relay(context, signal(other(call, from), action, sid, signal));
            }
            return StanzaBuilder.createIQStanza(service, from, IQStanzaType.RESULT, stanza.getID()).build();
        }

        /** The message that ends a call for one side, with the reason. */
        private Stanza end(Entity to, String sid, String reason) {
            return StanzaBuilder.createMessageStanza(service, to, MessageStanzaType.HEADLINE, null, null)
                    .startInnerElement("vhub", VHUB).addAttribute("action", "CallError").addAttribute("sid", sid)
                    .startInnerElement("reason", VHUB).addText(reason).endInnerElement().endInnerElement().build();
        }

        /** The callee's media peer: answers the caller's ready and offer as the app's RtcPeer does. */
        private void play(Session call, String sid, XMLElement signal) {
            try {
                for (JSONObject reply : ChatServerStandIn.mediaReplies(new JSONObject(signal.getFirstInnerElement().getAttributeValue("rtcmessage")), "callee")) {
                    rtc(call, sid, reply.getString("type"), reply.getJSONObject("data"));
                }
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }

        /** One RTC message of the callee to the caller, numbered as the app reads them. */
        private void rtc(Session call, String sid, String type, JSONObject data) throws JSONException {
            relay(context, StanzaBuilder.createIQStanza(service, call.caller, IQStanzaType.SET, UUID.randomUUID().toString())
                    .startInnerElement("vhub", VHUB).addAttribute("action", "WebRTCContent").addAttribute("sid", sid)
                    .startInnerElement("rtcnode", VHUB).addAttribute("rtcjid", call.callee.getFullQualifiedName())
                    .addAttribute("rtcmessage", new JSONObject().put("type", type).put("data", data).toString())
                    .addAttribute("rtcmsgno", String.valueOf(++call.sent)).endInnerElement().endInnerElement().build());
        }

        /** The side of the call that did not send the signal. */
        private Entity other(Session call, Entity from) {
            return from.getBareJID().equals(call.caller.getBareJID()) ? call.callee : call.caller;
        }

        /** A signal IQ to one side: the given signal's attributes and children, or just the action and sid. */
        private Stanza signal(Entity to, String action, String sid, XMLElement copy) {
            StanzaBuilder iq = StanzaBuilder.createIQStanza(service, to, IQStanzaType.SET, UUID.randomUUID().toString());
            if (copy == null) {
                return iq.startInnerElement("vhub", VHUB).addAttribute("action", action).addAttribute("sid", sid)
                        .startInnerElement("ice-servers", VHUB).endInnerElement().endInnerElement().build();
            }
            copy(iq, copy);
            return iq.build();
        }

        /** The element, its attributes and children, under the signal's namespace. */
        private void copy(StanzaBuilder to, XMLElement element) {
            to.startInnerElement(element.getName(), VHUB);
            for (Attribute attribute : element.getAttributes()) {
                if (!"xmlns".equals(attribute.getName())) {
                    to.addAttribute(attribute.getName(), attribute.getValue());
                }
            }
            for (XMLElement inner : element.getInnerElements()) {
                copy(to, inner);
            }
            if (element.getInnerText() != null) {
                to.addText(element.getInnerText().getText());
            }
            to.endInnerElement();
        }

        private Stanza error(IQStanza stanza) {
            return StanzaBuilder.createIQStanza(service, stanza.getFrom(), IQStanzaType.ERROR, stanza.getID())
                    .startInnerElement("error").addAttribute("type", "cancel")
                    .startInnerElement("item-not-found", "urn:ietf:params:xml:ns:xmpp-stanzas").endInnerElement()
                    .endInnerElement().build();
        }

        private void relay(ServerRuntimeContext context, Stanza stanza) {
            try {
                context.getStanzaRelay().relay(stanza.getTo(), stanza, new IgnoreFailureStrategy());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
