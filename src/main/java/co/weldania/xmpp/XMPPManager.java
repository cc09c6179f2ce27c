package co.weldania.xmpp;

import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;

import co.weldania.xmpp.iq.TagIQ;
import co.weldania.xmpp.iq.TagIQProvider;
import co.weldania.xmpp.iq.UserIQ;
import co.weldania.xmpp.iq.UserIQProvider;
import co.weldania.xmpp.iq.WorkReportIQ;
import co.weldania.xmpp.iq.WorkReportIQProvider;
import config.AppConfig;

/**
 * The signed-in user's connection to the chat server. The chat configuration (AppConfig, from the
 * manifest meta-data or the server's component info) names the server: xmpp_domain, xmpp_host,
 * xmpp_port, xmpp_resource, xmpp_security_mode (a Smack SecurityMode name), and the service jids
 * the app addresses; a system property happy.KEY comes first for the server's address.
 */
public class XMPPManager {

    private static XMPPManager instance;

    private AbstractXMPPConnection connection;

    /** Registers the providers of the app's own IQs and makes the shared manager. */
    public static void init() {
        ProviderManager.addIQProvider(UserIQ.ELEMENT, UserIQ.NAMESPACE, new UserIQProvider());
        ProviderManager.addIQProvider(TagIQ.ELEMENT, TagIQ.NAMESPACE, new TagIQProvider());
        ProviderManager.addIQProvider(WorkReportIQ.ELEMENT, WorkReportIQ.NAMESPACE, new WorkReportIQProvider());
        shared();
    }

    public static synchronized XMPPManager shared() {
        if (instance == null) {
            instance = new XMPPManager();
        }
        return instance;
    }

    /** Connects to the configured server and signs in as username (the local part of the jid). */
    public void login(String username, String password) throws Exception {
        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(setting("xmpp_domain"))
                .setHost(setting("xmpp_host"))
                .setUsernameAndPassword(username, password);
        if (setting("xmpp_port") != null) {
            builder.setPort(Integer.parseInt(setting("xmpp_port")));
        }
        if (setting("xmpp_security_mode") != null) {
            builder.setSecurityMode(ConnectionConfiguration.SecurityMode.valueOf(setting("xmpp_security_mode")));
        }
        if (setting("xmpp_resource") != null) {
            builder.setResource(setting("xmpp_resource"));
        }
        logout();
        connection = new XMPPTCPConnection(builder.build());
        connection.connect().login();
    }

    /** A chat setting: the system property happy.KEY (set by the chat server stand-in), else AppConfig's. */
    private static String setting(String key) {
        return System.getProperty("happy." + key, AppConfig.instance.getString(key));
    }

    public void logout() {
        if (connection != null) {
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
