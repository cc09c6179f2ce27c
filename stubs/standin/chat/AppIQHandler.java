package standin.chat;

import com.sun.net.httpserver.HttpServer;

import org.apache.vysper.xml.fragment.XMLElement;
import org.apache.vysper.xml.fragment.XMLSemanticError;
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

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import standin.api.ApiServer;
import standin.api.ApiState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the chat server stand-in: answers the app's own IQs (the server's and each service's,
 * follow.DOMAIN, anchorlist.DOMAIN...) from the state the users' requests made. vshow:match
 * onlineNum counts the signed-in sessions, a match request pairs the requester with a user waiting
 * for a match (the waiting one is told by a set query) or makes it wait, cancel ends the wait;
 * vshow:user-list UserStatus lists which of the asked jids are online, PaidUsersFetch the users
 * that paid the requester, as the server counted them (Work: their calls with her and their gifts to
 * her; newest first, each with the time of the last, its gifts' coins and whether the user is VIP); vshow:follow keeps who follows whom; vshow:anchor the
 * anchors' statuses (an account of the API server's has the status it holds there, which her own
 * status sets; the lists show the ones signed in, newest first or free ones first) and hidden
 * regions; vshow:anchor-video each anchor's videos (a priced one is not bought: unpaid; one who uploaded
 * none has her API card's public videos);
 * vshow:push the push tokens; vshow:gift and vshow:report are recorded; vshow:work-report answers
 * the requester's calls and gifts got, as the server counted them (Work); vshow:callback: an anchor's
 * offer goes on to the user as an IQ, the user's reply to the anchor as a message; vshow:upload
 * gives a slot on a loopback HTTP store (PUT, then GET).
 * urn:xmpp:blocking (XEP-0191; Vysper has no module for it) keeps each user's block list: the list,
 * block and unblock (of the items, or of all); no change is pushed to the user's sessions.
 */
final class AppIQHandler extends DefaultIQHandler {

    static final String MATCH = "vshow:match";
    static final String USER_LIST = "vshow:user-list";
    static final String BLOCKING = "urn:xmpp:blocking";
    static final String[] NAMESPACES = {MATCH, USER_LIST, BLOCKING, "vshow:follow", "vshow:anchor", "vshow:anchor-video",
            "vshow:push", "vshow:gift", "vshow:report", "vshow:callback", "vshow:upload", "vshow:work-report"};
    /** The services the app addresses (the API stand-in's component info). */
    static final String[] SUBDOMAINS = {"match", "userlist", "follow", "anchorlist", "anchorvideo", "push", "gift",
            "report", "upload"};

    /** What the users' requests made; one for the server and all its services. */
    static final class State {
        final Map<String, Set<String>> follows = new LinkedHashMap<>();
        final Map<String, Set<String>> blocks = new LinkedHashMap<>();
        /** anchor bare jid: its status, in the order the statuses were last set. */
        final Map<String, String> anchors = new LinkedHashMap<>();
        final Map<String, List<XMLElement>> hides = new ConcurrentHashMap<>();
        final Map<String, List<XMLElement>> videos = new ConcurrentHashMap<>();
        final Map<String, String> pushTokens = new ConcurrentHashMap<>();
        final List<String> records = Collections.synchronizedList(new ArrayList<>());
        /** What each user earned, oldest first (under the state's lock): its calls and the gifts it got. */
        final List<Work> work = new ArrayList<>();
        /** bare jid of each user waiting for a match: its full jid. */
        final Map<String, Entity> waiting = new LinkedHashMap<>();
        final Map<String, byte[]> files = new ConcurrentHashMap<>();
        private String filesBase;

        /** The loopback HTTP store of the uploaded files, started at the first slot asked for. */
        synchronized String filesBase() throws IOException {
            if (filesBase == null) {
                HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                http.createContext("/", exchange -> {
                    String path = exchange.getRequestURI().getPath();
                    byte[] body = new byte[0];
                    int code = 200;
                    if ("PUT".equals(exchange.getRequestMethod())) {
                        files.put(path, readAll(exchange.getRequestBody()));
                        code = 201;
                    } else if (files.containsKey(path)) {
                        body = files.get(path);
                    } else {
                        code = 404;
                    }
                    exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                });
                http.start();
                filesBase = "http://127.0.0.1:" + http.getAddress().getPort() + "/files/";
            }
            return filesBase;
        }
    }

    /**
     * A call a user took part in (its seconds, once it ended) or a gift it got (its coins), and when;
     * peer is the other side (the gift's sender).
     */
    static final class Work {
        final String jid;
        final String peer;
        final boolean call;
        final long amount;
        final long time = System.currentTimeMillis();

        Work(String jid, String peer, boolean call, long amount) {
            this.jid = jid;
            this.peer = peer;
            this.call = call;
            this.amount = amount;
        }
    }

    private final String namespace;
    private final State state;

    AppIQHandler(String namespace, State state) {
        this.namespace = namespace;
        this.state = state;
    }

    @Override
    protected boolean verifyNamespace(Stanza stanza) {
        // one sent to a user (a match told to the waiting one) goes on to the user
        return verifyInnerNamespace(stanza, namespace) && (stanza.getTo() == null || stanza.getTo().getNode() == null);
    }

    @Override
    protected Stanza handleGet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
        return answer(stanza, context, session);
    }

    @Override
    protected Stanza handleSet(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
        return answer(stanza, context, session);
    }

    private Stanza answer(IQStanza stanza, ServerRuntimeContext context, SessionContext session) {
        // a client's IQ to the server itself comes without its sender; the session tells it
        Entity requester = stanza.getFrom() != null ? stanza.getFrom()
                : new EntityImpl(session.getInitiatingEntity(), context.getResourceRegistry().getUniqueResourceForSession(session));
        try {
            return answered(stanza, requester, context);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error(stanza, requester, stanza.getTo(), "internal-server-error");
        }
    }

    private Stanza answered(IQStanza stanza, Entity requester, ServerRuntimeContext context) {
        XMLElement query = stanza.getFirstInnerElement();
        Entity service = stanza.getTo() != null ? stanza.getTo() : context.getServerEnitity();
        String from = requester.getBareJID().getFullQualifiedName();
        String action = String.valueOf(query.getAttributeValue("action"));
        String jid = query.getAttributeValue("jid");
        StanzaBuilder reply = StanzaBuilder.createIQStanza(service, requester, IQStanzaType.RESULT, stanza.getID())
                .startInnerElement(query.getName(), namespace);
        synchronized (state) {
            switch (namespace) {
                case MATCH:
                    if ("onlineNum".equals(query.getName())) {
                        reply.addAttribute("num", String.valueOf(context.getResourceRegistry().getSessionCount()));
                    } else if ("cancel".equals(action)) {
                        state.waiting.remove(from);
                    } else {
                        match(requester, reply, context);
                    }
                    break;
                case USER_LIST:
                    if ("UserStatus".equals(action)) {
                        for (XMLElement item : query.getInnerElementsNamed("item")) {
                            if (online(context, text(item))) {
                                reply.startInnerElement("item", namespace).addText(text(item)).endInnerElement();
                            }
                        }
                    } else if ("PaidUsersFetch".equals(action)) {
                        paidUsers(reply, from);
                    }
                    break;
                case BLOCKING:
                    Set<String> blocked = state.blocks.computeIfAbsent(from, key -> new LinkedHashSet<>());
                    if ("blocklist".equals(query.getName())) {
                        blocked.forEach(each -> reply.startInnerElement("item", namespace).addAttribute("jid", each).endInnerElement());
                        break;
                    }
                    List<String> items = new ArrayList<>();
                    query.getInnerElementsNamed("item").forEach(item -> items.add(item.getAttributeValue("jid")));
                    // A block with no item elements adds nothing and still gets a result in this
                    // stub, unlike XEP-0191, where the server answers such a block with a
                    // bad-request error.
                    if ("block".equals(query.getName())) {
                        blocked.addAll(items);
                    } else if (items.isEmpty()) {
                        blocked.clear();
                    } else {
                        blocked.removeAll(items);
                    }
                    break;
                case "vshow:follow":
                    Set<String> following = state.follows.computeIfAbsent(from, key -> new LinkedHashSet<>());
                    List<String> followers = new ArrayList<>();
                    state.follows.forEach((user, followed) -> {
                        if (followed.contains(from)) {
                            followers.add(user);
                        }
                    });
                    if ("follow".equals(action)) {
                        following.add(jid);
                    } else if ("unfollow".equals(action)) {
                        following.remove(jid);
                    } else if ("status".equals(action)) {
                        reply.addAttribute("following", following.contains(jid) ? "1" : "0");
                    } else if ("count".equals(action)) {
                        reply.addAttribute("following", String.valueOf(following.size()))
                                .addAttribute("followers", String.valueOf(followers.size()));
                    } else {
                        List<String> all = "following".equals(action) ? new ArrayList<>(following) : followers;
                        // a refresh of the follow screen asks from -1 (BaseFollowActivity.INITIAL_PAGE - 1): the first page
                        int index = Math.max(0, number(query.getAttributeValue("index")));
                        int end = Math.min(all.size(), index + number(query.getAttributeValue("count")));
                        for (int i = index; i < end; i++) {
                            reply.startInnerElement("item", namespace).addText(all.get(i)).endInnerElement();
                        }
                        reply.addAttribute("last", String.valueOf(Math.max(index, end))).addAttribute("more", end < all.size() ? "1" : "0");
                    }
                    break;
                case "vshow:anchor":
                    if ("status".equals(action)) {
                        state.anchors.remove(from);
                        state.anchors.put(from, query.getAttributeValue("status"));
                        ApiState.Account account = ApiServer.start().state.account(from);
                        if (account != null) { // her API account's status follows (0 offline, 1 idle, 2 busy)
                            String set = query.getAttributeValue("status");
                            account.status = "busy".equals(set) ? 2 : "offline".equals(set) ? 0 : 1;
                        }
                    } else if ("hide".equals(action)) {
                        state.hides.put(from, query.getInnerElementsNamed("item"));
                    } else if ("hide-list".equals(action)) {
                        copyItems(reply, state.hides.get(from));
                    } else {
                        List<String> jids = new ArrayList<>();
                        if ("status-list".equals(action)) {
                            for (XMLElement item : query.getInnerElementsNamed("item")) {
                                jids.add(text(item));
                            }
                        } else {
                            jids.addAll(state.anchors.keySet());
                            Collections.reverse(jids);
                            jids.removeIf(anchor -> anchor.equals(from) || !online(context, anchor)
                                    || "extra".equals(action) && !"idle".equals(state.anchors.get(anchor)));
                            if ("featured".equals(query.getAttributeValue("type"))) {
                                jids.sort((a, b) -> Boolean.compare("busy".equals(state.anchors.get(a)), "busy".equals(state.anchors.get(b))));
                            }
                        }
                        for (String anchor : jids) {
                            // an account of the API server's has her status there; another user, while signed in here
                            ApiState.Account account = ApiServer.start().state.account(anchor);
                            String status = account != null ? new String[]{"offline", "idle", "busy"}[account.status]
                                    : online(context, anchor) ? state.anchors.getOrDefault(anchor, "online") : "offline";
                            reply.startInnerElement("item", namespace).addAttribute("status", status).addText(anchor).endInnerElement();
                        }
                    }
                    break;
                case "vshow:anchor-video":
                    if ("update".equals(action)) {
                        state.videos.put(from, query.getInnerElementsNamed("item"));
                    } else if ("list".equals(action) && !state.videos.containsKey(jid)) {
                        // none uploaded: an account of the API server's has her card's public videos
                        ApiState.Account account = ApiServer.start().state.account(jid);
                        for (VCProto.VideoInfo video : account == null ? new VCProto.VideoInfo[0] : account.vcard.publicVideos) {
                            reply.startInnerElement("item", namespace).addAttribute("thumbnail", video.thumbnailUrl)
                                    .addAttribute("url", video.videoUrl).addAttribute("checksum", video.checkSum)
                                    .addAttribute("price", "0").addAttribute("public", "1").endInnerElement();
                        }
                    } else if ("list".equals(action)) {
                        copyItems(reply, state.videos.get(jid));
                    } else {
                        XMLElement video = null;
                        for (XMLElement item : state.videos.getOrDefault(jid, new ArrayList<>())) {
                            if (String.valueOf(item.getAttributeValue("checksum")).equals(query.getAttributeValue("checksum"))) {
                                video = item;
                            }
                        }
                        if (video == null) {
                            return error(stanza, requester, service, "item-not-found");
                        }
                        if (number(video.getAttributeValue("price")) > 0 && !"1".equals(video.getAttributeValue("public"))) {
                            return error(stanza, requester, service, "payment-required");
                        }
                        reply.addAttribute("url", video.getAttributeValue("url"));
                    }
                    break;
                case "vshow:push":
                    if ("enable".equals(action)) {
                        state.pushTokens.put(from, String.valueOf(query.getAttributeValue("token")));
                    } else {
                        state.pushTokens.remove(from);
                    }
                    break;
                case "vshow:callback":
                    Entity to = EntityImpl.parseUnchecked(jid + (query.getAttributeValue("resource") == null ? "" : "/" + query.getAttributeValue("resource")));
                    if (query.getAttributeValue("reply") == null) {
                        // an anchor offers to call the user back: to each of the user's devices (or the
                        // one named) as the CallbackIQ the app's listener reads (Smack gives a listener
                        // no IQ request, so it comes as a result), naming the anchor's device
                        List<String> devices = to.isResourceSet() ? Collections.singletonList(to.getResource())
                                : context.getResourceRegistry().getBoundResources(to, false);
                        for (String device : devices) {
                            relay(context, StanzaBuilder.createIQStanza(service, new EntityImpl(to.getBareJID(), device),
                                    IQStanzaType.RESULT, UUID.randomUUID().toString()).startInnerElement("callback", namespace)
                                    .addAttribute("jid", from).addAttribute("resource", requester.getResource())
                                    .endInnerElement().build());
                        }
                        break;
                    }
                    relay(context, StanzaBuilder.createMessageStanza(service, to, MessageStanzaType.HEADLINE, null, null)
                            .startInnerElement("callback", namespace).addAttribute("jid", from)
                            .addAttribute("reply", String.valueOf(query.getAttributeValue("reply")))
                            .addAttribute("reason", String.valueOf(query.getAttributeValue("reason"))).endInnerElement().build());
                    break;
                case "vshow:upload":
                    try {
                        String address = state.filesBase() + UUID.randomUUID() + "/" + query.getAttributeValue("filename");
                        reply.addAttribute("put", address).addAttribute("get", address);
                    } catch (IOException e) {
                        return error(stanza, requester, service, "internal-server-error");
                    }
                    break;
                default:
                    // gifts, reports, work reports: kept; a work report answers the requester's work
                    state.records.add(from + " " + query.getName() + " " + action + " " + jid
                            + (query.getAttributeValue("reason") == null ? "" : " reason " + query.getAttributeValue("reason")));
                    if ("vshow:work-report".equals(namespace)) {
                        workReport(reply, from);
                    }
            }
        }
        return reply.endInnerElement().build();
    }

    /**
     * The user's work of today, this week and this month (WorkReportIQProvider's daily, weekly and
     * monthly), each period that has any: its calls and their time, its gifts and their coins.
     */
    private void workReport(StanzaBuilder reply, String user) {
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate[] starts = {today, today.with(java.time.DayOfWeek.MONDAY), today.withDayOfMonth(1)};
        String[] periods = {"daily", "weekly", "monthly"};
        for (int period = 0; period < periods.length; period++) {
            long since = starts[period].atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            long[] sums = new long[4]; // calls, their seconds, gifts, their coins
            for (Work work : state.work) {
                if (work.jid.equals(user) && work.time >= since) {
                    sums[work.call ? 0 : 2]++;
                    sums[work.call ? 1 : 3] += work.amount;
                }
            }
            if (sums[0] + sums[2] == 0) {
                continue;
            }
            String[] lines = {"Calls", String.valueOf(sums[0]), "Call time", String.format("%d:%02d", sums[1] / 60, sums[1] % 60),
                    "Gifts", String.valueOf(sums[2]), "Gift coins", String.valueOf(sums[3])};
            reply.startInnerElement(periods[period], namespace).startInnerElement("items", namespace)
                    .addAttribute("timestamp", String.valueOf(since));
            for (int i = 0; i < lines.length; i += 2) {
                reply.startInnerElement("item", namespace).addAttribute("name", lines[i]).addAttribute("value", lines[i + 1]).endInnerElement();
            }
            reply.endInnerElement().endInnerElement();
        }
    }

    /**
     * The users who paid the requester (UserIQProvider's items: the user's jid, its last call or gift
     * with her in seconds, the coins of its gifts to her, 1 if it is VIP), the latest first.
     */
    private void paidUsers(StanzaBuilder reply, String paid) {
        Map<String, long[]> users = new LinkedHashMap<>();
        for (int i = state.work.size() - 1; i >= 0; i--) {
            Work work = state.work.get(i);
            if (work.jid.equals(paid)) {
                users.computeIfAbsent(work.peer, peer -> new long[] {work.time / 1000, 0})[1] += work.call ? 0 : work.amount;
            }
        }
        users.forEach((user, paying) -> {
            ApiState.Account account = ApiServer.start().state.account(user);
            reply.startInnerElement("item", namespace).addAttribute("timestamp", String.valueOf(paying[0]))
                    .addAttribute("gems", String.valueOf(paying[1])).addAttribute("vip", account != null && account.vip ? "1" : "0")
                    .addText(user).endInnerElement();
        });
    }

    /** Pairs the requester with the first other user waiting, or makes it wait (no jid in the answer). */
    private void match(Entity requester, StanzaBuilder reply, ServerRuntimeContext context) {
        String bare = requester.getBareJID().getFullQualifiedName();
        state.waiting.keySet().removeIf(user -> !online(context, user));
        Entity partner = null;
        for (Map.Entry<String, Entity> waiting : state.waiting.entrySet()) {
            if (!waiting.getKey().equals(bare)) {
                partner = waiting.getValue();
                break;
            }
        }
        if (partner == null) {
            state.waiting.put(bare, requester);
            reply.addAttribute("action", "wait");
            return;
        }
        state.waiting.remove(partner.getBareJID().getFullQualifiedName());
        String[] values = {UUID.randomUUID().toString(), null, bare, partner.getBareJID().getFullQualifiedName(),
                requester.getFullQualifiedName(), partner.getFullQualifiedName(), "match", "0"};
        String[] names = {"mid", "jid", "caller", "callee", "fullCaller", "fullCallee", "action", "rtc"};
        // told by the match service: the server would take an IQ of its own to a user as sent to itself
        Entity matchService = EntityImpl.parseUnchecked("match." + context.getServerEnitity().getDomain());
        StanzaBuilder told = StanzaBuilder.createIQStanza(matchService, partner, IQStanzaType.SET, UUID.randomUUID().toString())
                .startInnerElement("query", MATCH);
        for (int i = 0; i < names.length; i++) {
            reply.addAttribute(names[i], i == 1 ? values[3] : values[i]);
            told.addAttribute(names[i], i == 1 ? bare : values[i]);
        }
        relay(context, told.endInnerElement().build());
    }

    private void copyItems(StanzaBuilder reply, List<XMLElement> items) {
        for (XMLElement item : items == null ? new ArrayList<XMLElement>() : items) {
            reply.startInnerElement("item", namespace);
            item.getAttributes().forEach(attribute -> {
                if (!"xmlns".equals(attribute.getName())) {
                    reply.addAttribute(attribute.getName(), attribute.getValue());
                }
            });
            reply.endInnerElement();
        }
    }

    private static boolean online(ServerRuntimeContext context, String jid) {
        return !context.getResourceRegistry().getSessions(EntityImpl.parseUnchecked(jid)).isEmpty();
    }

    private static Stanza error(IQStanza stanza, Entity requester, Entity service, String condition) {
        return StanzaBuilder.createIQStanza(service, requester, IQStanzaType.ERROR, stanza.getID())
                .startInnerElement("error").addAttribute("type", "cancel")
                .startInnerElement(condition, "urn:ietf:params:xml:ns:xmpp-stanzas").endInnerElement()
                .endInnerElement().build();
    }

    private static void relay(ServerRuntimeContext context, Stanza stanza) {
        try {
            context.getStanzaRelay().relay(stanza.getTo(), stanza, new IgnoreFailureStrategy());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String text(XMLElement element) {
        try {
            return element.getSingleInnerText().getText();
        } catch (XMLSemanticError e) {
            return "";
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static List<HandlerDictionary> dictionaries(State state) {
        List<HandlerDictionary> dictionaries = new ArrayList<>();
        for (String namespace : NAMESPACES) {
            dictionaries.add(new NamespaceHandlerDictionary(namespace, new AppIQHandler(namespace, state)));
        }
        return dictionaries;
    }

    /** Registers the handlers with the server, for IQs sent to the server itself. */
    static final class Module extends DefaultModule {
        private final State state;

        Module(State state) {
            this.state = state;
        }

        @Override
        public String getName() {
            return "app IQs";
        }

        @Override
        public String getVersion() {
            return "1";
        }

        @Override
        protected void addHandlerDictionaries(List<HandlerDictionary> dictionary) {
            dictionary.addAll(dictionaries(state));
        }
    }

    /** One of the app's services (SUBDOMAIN.DOMAIN), answering the same IQs on the same state. */
    static final class Service extends DefaultModule implements Component {
        private final State state;
        private final String subdomain;
        private ComponentStanzaProcessor processor;

        Service(State state, String subdomain) {
            this.state = state;
            this.subdomain = subdomain;
        }

        @Override
        public void initialize(ServerRuntimeContext context) {
            super.initialize(context);
            processor = new ComponentStanzaProcessor(context);
            for (HandlerDictionary dictionary : dictionaries(state)) {
                processor.addDictionary((NamespaceHandlerDictionary) dictionary);
            }
        }

        @Override
        public String getSubdomain() {
            return subdomain;
        }

        @Override
        public StanzaProcessor getStanzaProcessor() {
            return processor;
        }

        @Override
        public String getName() {
            return subdomain + " service";
        }

        @Override
        public String getVersion() {
            return "1";
        }

        @Override
        protected void addHandlerDictionaries(List<HandlerDictionary> dictionary) {
        }
    }
}
