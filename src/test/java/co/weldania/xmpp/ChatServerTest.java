package co.weldania.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.chat2.ChatManager;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jivesoftware.smack.packet.UnparsedIQ;
import org.jxmpp.jid.impl.JidCreate;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import co.weldania.xmpp.iq.OnlineNumIQ;
import co.weldania.xmpp.iq.UserIQ;
import standin.chat.ChatServerStandIn;

/** Two users sign in to the chat server stand-in through XMPPManager and talk. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatServerTest {

    private static ChatServerStandIn server;
    private static XMPPManager alice;
    private static XMPPManager bob;

    @BeforeClass
    public static void signIn() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // generous bounds: the machine may be loaded (Smack's default reply timeout is 5 s)
        SmackConfiguration.setDefaultReplyTimeout(60_000);
        server = ChatServerStandIn.start("localhost", port);
        server.addUser("1001@localhost", "token-1");
        server.addUser("1002@localhost", "token-2");
        XMPPManager.init();
        alice = XMPPManager.shared();
        alice.login("1001", "token-1");
        bob = new XMPPManager();
        bob.login("1002", "token-2");
    }

    @AfterClass
    public static void signOut() {
        alice.logout();
        bob.logout();
        server.stop();
    }

    @Test
    public void messageReachesTheOtherUser() throws Exception {
        assertTrue(alice.isConnectedAndAuthenticated());
        CompletableFuture<org.jivesoftware.smack.packet.Message> received = new CompletableFuture<>();
        ChatManager.getInstanceFor(bob.getConnection()).addIncomingListener((from, message, chat) -> received.complete(message));

        org.jivesoftware.smack.packet.Message message = alice.getConnection().getStanzaFactory().buildMessageStanza()
                .to(JidCreate.entityBareFrom("1002@localhost"))
                .ofType(org.jivesoftware.smack.packet.Message.Type.chat)
                .setBody("hello")
                .addExtension(StandardExtensionElement.builder("extras", "vshow:message").addElement("type", "0").build())
                .build();
        alice.getConnection().sendStanza(message);

        org.jivesoftware.smack.packet.Message got = received.get(60, TimeUnit.SECONDS);
        assertEquals("hello", got.getBody());
        assertEquals("1001@localhost", got.getFrom().asBareJid().toString());
        StandardExtensionElement extras = (StandardExtensionElement) got.getExtension("extras", "vshow:message");
        assertEquals("0", extras.getFirstElement("type").getText());
    }

    @Test
    public void serverAnswersTheAppsIQsFromItsState() throws Exception {
        UserIQ status = new UserIQ(UserIQ.UserActionType.UserStatus, Arrays.asList("1002@localhost", "1003@localhost"), null);
        status.setTo(JidCreate.domainBareFrom("localhost"));
        UserIQ result = alice.getConnection().sendIqRequestAndWaitForResponse(status);
        assertEquals(1, result.getUserResultInfos().size());
        assertEquals("1002@localhost", result.getUserResultInfos().get(0).label);

        OnlineNumIQ online = new OnlineNumIQ();
        online.setTo(JidCreate.domainBareFrom("localhost"));
        IQ count = alice.getConnection().sendIqRequestAndWaitForResponse(online);
        assertTrue(((UnparsedIQ) count).getContent().toString().matches(".*num=['\"]2['\"].*"));
    }
}
