/*
 * Holds the app's one chat connection and the steps that open it. init registers the parsers for
 * the app's own IQs and extensions. login then builds a Smack TCP connection from the chat
 * settings, drops any earlier one, wires its listeners and handlers, and connects and signs in on
 * the calling thread. State changes become events of the matching EventType, and each received
 * message stanza is parsed and followed by its thread's update. Other classes reach the connection
 * through shared() and getConnection(), which is null before the first login and after logout.
 */
package co.weldania.xmpp;

import android.util.Log;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

import co.weldania.xmpp.iq.MatchIQ;
import co.weldania.xmpp.iq.MatchIQProvider;
import co.weldania.xmpp.iq.MatchIQRequestHandler;
import co.weldania.xmpp.iq.ReportMonitorMessage;
import co.weldania.xmpp.iq.ReportMonitorMessageElement;
import co.weldania.xmpp.iq.ServiceIQProvider;
import app.common.CallbackStanzaHandler;
import co.weldania.xmpp.iq.TagIQ;
import co.weldania.xmpp.iq.TagIQProvider;
import co.weldania.xmpp.iq.UserIQ;
import co.weldania.xmpp.iq.UserIQProvider;
import co.weldania.xmpp.iq.WorkReportIQ;
import co.weldania.xmpp.iq.WorkReportIQProvider;
import co.weldania.xmpp.webrtc.iq.BaseRtcIQRequestHandler;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfoProvider;
import co.weldania.xmpp.webrtc.iq.BaseRtcMsgParser;
import co.weldania.xmpp.webrtc.iq.MatchBaseRtcIQRequestHandler;
import config.AppConfig;
import androidx.activity.n_2;
import events.Event;
import events.EventType;

/**
 * The signed-in user's connection to the chat server. The chat configuration (AppConfig, from the
 * manifest meta-data or the server's component info) names the server: xmpp_domain, xmpp_host,
 * xmpp_port, xmpp_resource, xmpp_security_mode (a Smack SecurityMode name), and the service jids
 * the app addresses; a system property happy.KEY comes first for the server's address.
 */
public class XMPPManager {

    /**
     * Made once by shared(); init creates it too, after the providers are in place.
     */
    private static XMPPManager instance;

    /**
     * The connection of the latest login, set before it connects, so it stays here even when
     * connecting or signing in failed and the reconnection code can retry it; null before any
     * login and after logout.
     */
    private AbstractXMPPConnection connection;

    /**
     * Built with this manager, whose connection it reads anew on each vCard load or save.
     */
    public final XMPPUserManager userManager = new XMPPUserManager(this);

    /** Registers the providers of the app's own IQs and makes the shared manager. */
    public static void init() {
        // Smack's ProviderManager is global, so these registrations serve every connection made
        // later; init must run before the first login for incoming IQs of these names to be parsed
        // into the app's types.
        ProviderManager.addIQProvider(UserIQ.ELEMENT, UserIQ.NAMESPACE, new UserIQProvider());
        ProviderManager.addIQProvider(TagIQ.ELEMENT, TagIQ.NAMESPACE, new TagIQProvider());
        ProviderManager.addIQProvider(WorkReportIQ.ELEMENT, WorkReportIQ.NAMESPACE, new WorkReportIQProvider());
        ProviderManager.addExtensionProvider(ReportMonitorMessageElement.ELEMENT, ReportMonitorMessageElement.NAMESPACE, new ReportMonitorMessage());
        // The BaseRtcInfo name and namespace get two parsers: this extension parser for the
        // element inside messages, and an IQ parser below for the element as an IQ's child.
        ProviderManager.addExtensionProvider(BaseRtcInfo.BASE_ELEMENT, BaseRtcInfo.BASE_NAMESPACE, new BaseRtcMsgParser());
        ProviderManager.addIQProvider(MatchIQ.ELEMENT, MatchIQ.NAMESPACE, new MatchIQProvider());
        ProviderManager.addIQProvider(BaseRtcInfo.BASE_ELEMENT, BaseRtcInfo.BASE_NAMESPACE, new BaseRtcInfoProvider(false));
        ProviderManager.addIQProvider(MatchBaseRtcIQRequestHandler.BASE_ELEMENT, MatchBaseRtcIQRequestHandler.BASE_NAMESPACE, new BaseRtcInfoProvider(true));
        // the answers of the app's own services (XMPPIQManager)
        String[] services = {"push", XMPPIQManager.PUSH, "follow", XMPPIQManager.FOLLOW, "anchor", XMPPIQManager.ANCHOR,
                "video", XMPPIQManager.VIDEO, "gift", XMPPIQManager.GIFT, "report", XMPPIQManager.REPORT,
                "callback", XMPPIQManager.CALLBACK, "match", XMPPIQManager.MATCH, "onlineNum", XMPPIQManager.MATCH,
                "slot", XMPPUploadHandler.NAMESPACE};
        // The array holds name and namespace pairs, so the step is two and its length must stay
        // even: services[0] and services[1] register push in XMPPIQManager.PUSH, through to slot
        // in the upload namespace whose answer XMPPUploadHandler reads.
        for (int i = 0; i < services.length; i += 2) {
            ProviderManager.addIQProvider(services[i], services[i + 1], new ServiceIQProvider());
        }
        shared();
    }

    /**
     * Synchronized so two threads calling it first cannot make two managers.
     */
    public static synchronized XMPPManager shared() {
        if (instance == null) {
            instance = new XMPPManager();
        }
        return instance;
    }

    /** Connects to the configured server and signs in as username (the local part of the jid). */
    public void login(String username, String password) throws Exception {
        login(username, null, password);
    }

    /**
     * Signs in as username@domain (the configured domain when domain is null); the messages the
     * connection receives are then stored and announced, and so are its state changes.
     */
    public void login(String username, String domain, String password) throws Exception {
        // All settings are read before logout below, so a port that is not a number or a security
        // mode that is not a SecurityMode name throws while the current connection is still open.
        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(domain != null ? domain : setting("xmpp_domain"))
                .setHost(setting("xmpp_host"))
                .setUsernameAndPassword(username, password);
        // Without xmpp_port, xmpp_security_mode or xmpp_resource, Smack's own defaults apply.
        if (setting("xmpp_port") != null) {
            builder.setPort(Integer.parseInt(setting("xmpp_port")));
        }
        if (setting("xmpp_security_mode") != null) {
            builder.setSecurityMode(ConnectionConfiguration.SecurityMode.valueOf(setting("xmpp_security_mode")));
        }
        if (setting("xmpp_resource") != null) {
            builder.setResource(setting("xmpp_resource"));
        }
        // The earlier connection, if any, is disconnected and dropped before the new one is made,
        // so the field never holds an old connection once a new one exists.
        logout();
        connection = new XMPPTCPConnection(builder.build());
        // Listeners are added before connect(), so this connection's first Connected and
        // Authenticated events are not missed.
        connection.addConnectionListener(new ConnectionListener() {
            @Override
            public void connected(XMPPConnection c) {
                post(EventType.Connected);
            }

            @Override
            public void authenticated(XMPPConnection c, boolean resumed) {
                post(EventType.Authenticated);
            }

            @Override
            public void connectionClosed() {
                post(EventType.connectionClosed);
            }

            @Override
            public void connectionClosedOnError(Exception e) {
                // A stream error of condition conflict means the server ended this session because
                // another session took the same resource; it is posted as ConnectConflict, any
                // other error as Disconnected.
                boolean conflict = e instanceof XMPPException.StreamErrorException && ((XMPPException.StreamErrorException) e)
                        .getStreamError().getCondition() == StreamError.Condition.conflict;
                post(conflict ? EventType.ConnectConflict : EventType.Disconnected);
            }
        });
        // the video service's call signals
        connection.registerIQRequestHandler(new BaseRtcIQRequestHandler());
        connection.registerIQRequestHandler(new MatchBaseRtcIQRequestHandler());
        connection.registerIQRequestHandler(new MatchIQRequestHandler());
        // an anchor's offer to call the user back (a CallbackIQ, which the handler filters itself)
        CallbackStanzaHandler callback = new CallbackStanzaHandler();
        connection.addAsyncStanzaListener(callback, callback);
        // StanzaTypeFilter.MESSAGE lets only message stanzas through, so the cast to Message
        // holds; a parse or store error is only logged, so one bad message does not stop later
        // ones.
        connection.addAsyncStanzaListener(stanza -> XMPPMessageParser.parse((Message) stanza).subscribe(
                message -> { // the message, then its thread's change for the conversation lists
                    n_2.D().source().onNext(Event.messageAdded(message.getThread(), message));
                    n_2.D().source().onNext(Event.threadUpdated(message.getThread()));
                },
                error -> Log.d("XMPPManager", "message not stored: " + error)), StanzaTypeFilter.MESSAGE);
        connection.connect().login();
    }

    private static void post(EventType type) {
        n_2.D().source().onNext(new Event(type));
    }

    /** A chat setting: the system property happy.KEY (set by the chat server stand-in), else AppConfig's. */
    private static String setting(String key) {
        // Each call reads both sources again, so a changed property takes effect at the next
        // login.
        return System.getProperty("happy." + key, AppConfig.instance.getString(key));
    }

    public void logout() {
        if (connection != null) {
            // After disconnecting, the field is cleared so isConnectedAndAuthenticated and every
            // caller of getConnection see no connection.
            connection.disconnect();
            connection = null;
        }
    }

    public AbstractXMPPConnection getConnection() {
        return connection;
    }

    public boolean isConnectedAndAuthenticated() {
        return connection != null && connection.isConnected() && connection.isAuthenticated();
    }

    /**
     * These service names come from AppConfig alone; the happy. system properties that setting()
     * checks do not apply to them.
     */
    public String getHelpServiceName() {
        return AppConfig.instance.getString("xmpp_help_service");
    }

    public String getPayHelpServiceName() {
        return AppConfig.instance.getString("xmpp_pay_help_service");
    }

    public String getPubSubServiceName() {
        return AppConfig.instance.getString("xmpp_pubsub_service");
    }

    public String getVideoServiceName() {
        return AppConfig.instance.getString("xmpp_video_service");
    }
}
