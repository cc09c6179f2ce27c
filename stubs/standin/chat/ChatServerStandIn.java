package standin.chat;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.filterchain.DefaultIoFilterChainBuilder;
import org.apache.mina.core.filterchain.IoFilterAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;
import org.apache.vysper.mina.XmppIoHandlerAdapter;
import org.apache.vysper.mina.codec.XMPPProtocolCodecFactory;
import org.apache.vysper.storage.inmemory.MemoryStorageProviderRegistry;
import org.apache.vysper.xmpp.addressing.Entity;
import org.apache.vysper.xmpp.addressing.EntityImpl;
import org.apache.vysper.xmpp.authorization.AccountManagement;
import org.apache.vysper.xmpp.modules.extension.xep0054_vcardtemp.VcardTempModule;
import org.apache.vysper.xmpp.modules.extension.xep0054_vcardtemp.VcardTempPersistenceManager;
import org.apache.vysper.xmpp.protocol.SessionStateHolder;
import org.apache.vysper.xmpp.server.Endpoint;
import org.apache.vysper.xmpp.server.ServerRuntimeContext;
import org.apache.vysper.xmpp.server.SessionState;
import org.apache.vysper.xmpp.server.XMPPServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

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

    private ChatServerStandIn(XMPPServer server, AccountManagement accounts) {
        this.server = server;
        this.accounts = accounts;
    }

    public static ChatServerStandIn start(String domain, int port) throws Exception {
        XMPPServer server = new XMPPServer(domain);
        MemoryStorageProviderRegistry registry = new MemoryStorageProviderRegistry();
        server.addEndpoint(new LoopbackEndpoint(port));
        registry.add(new MemoryVcards());
        server.setStorageProviderRegistry(registry);
        server.setTLSCertificateInfo(emptyKeyStore(), STORE_PASSWORD);
        server.start();
        AppIQHandler.State state = new AppIQHandler.State();
        server.addModule(new AppIQHandler.Module(state));
        for (String subdomain : AppIQHandler.SUBDOMAINS) {
            server.addModule(new AppIQHandler.Service(state, subdomain));
        }
        server.addModule(new CallService());
        server.addModule(new VcardTempModule());
        // the settings the app's XMPPManager reads before its chat configuration
        System.setProperty("happy.xmpp_domain", domain);
        System.setProperty("happy.xmpp_host", "localhost");
        System.setProperty("happy.xmpp_port", String.valueOf(port));
        System.setProperty("happy.xmpp_security_mode", "disabled");
        return new ChatServerStandIn(server, (AccountManagement) registry.retrieve(AccountManagement.class));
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
        private ServerRuntimeContext context;
        private NioSocketAcceptor acceptor;

        LoopbackEndpoint(int port) {
            this.port = port;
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
            chain.addLast("xmppCodec", new ProtocolCodecFilter(new XMPPProtocolCodecFactory()));
            acceptor.setFilterChainBuilder(chain);
            XmppIoHandlerAdapter handler = new XmppIoHandlerAdapter() {
                @Override
                public void messageReceived(IoSession session, Object message) throws Exception {
                    SessionStateHolder state = (SessionStateHolder) session.getAttribute(ATTRIBUTE_VYSPER_SESSIONSTATEHOLDER);
                    if (state.getState() == SessionState.INITIATED) {
                        state.setState(SessionState.ENCRYPTED);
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

    /** The users' vCards (vcard-temp), as each user saved its own. */
    private static final class MemoryVcards implements VcardTempPersistenceManager {
        private final Map<String, String> vcards = new ConcurrentHashMap<>();

        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public String getVcard(Entity entity) {
            return vcards.get(entity.getBareJID().getFullQualifiedName());
        }

        @Override
        public boolean setVcard(Entity entity, String xml) {
            vcards.put(entity.getBareJID().getFullQualifiedName(), xml);
            return true;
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
}
