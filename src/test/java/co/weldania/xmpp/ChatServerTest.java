package co.weldania.xmpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.galtavik.happy.module.api.ApiRepository;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.iqrequest.AbstractIqRequestHandler;
import org.jivesoftware.smack.iqrequest.IQRequestHandler;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.jxmpp.jid.impl.JidCreate;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.ArrayList;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import androidx.activity.n_2;
import app.chat.api.AnchorService;
import app.chat.api.BlockService;
import app.model.AnchorInfo;
import app.model.AnchorListQuery;
import app.model.AnchorStatus;
import app.model.AuthRequest;
import app.model.EventWrapper;
import app.model.FollowPage;
import app.model.MatchResult;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Message;
import co.weldania.core.dao.User;
import co.weldania.xmpp.handlers.XMPPNetworkAdapter;
import co.weldania.xmpp.iq.ServiceIQ;
import co.weldania.xmpp.webrtc.iq.BaseRtcInfo;
import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.ICallListener;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;
import config.AppConfig;
import core.Network;
import core.UserCache;
import events.EventType;
import prefs.AppPreferences;
import standin.api.ApiServer;
import standin.api.ApiState;
import standin.chat.ChatServerStandIn;

/**
 * Two users sign in to the API stand-in, then to the chat server stand-in with the jid and token it
 * gave them: bob through the app's sign-in (n_2.j()), alice through an XMPPManager of her own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChatServerTest {

    /**
     * These fields are static because the API sign-in happens once per class, while the chat
     * sign-in in signInToChat repeats for every test.
     */
    private static ChatServerStandIn server;
    private static VCProto.UserInfo bobInfo;
    private static VCProto.UserInfo aliceInfo;
    private static String aliceJid;
    private static String bobJid;
    /**
     * This Bundle is filled by apiLogin with the service domains and applied to AppConfig before
     * each chat sign-in.
     */
    private static final Bundle services = new Bundle();
    /**
     * alice is a separate XMPPManager, so this test can act as the peer on a connection of its
     * own.
     */
    private XMPPManager alice;

    @BeforeClass
    public static void signInToTheApi() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // generous bounds: the machine may be loaded (Smack's default reply timeout is 5 s)
        SmackConfiguration.setDefaultReplyTimeout(20_000);
        server = ChatServerStandIn.start(ApiState.DOMAIN, port);
        ApiServer api = ApiServer.start();
        api.state.chat = server;
        bobInfo = apiLogin(api, "device-bob");
        aliceInfo = apiLogin(api, "device-alice");
        bobJid = bobInfo.jid;
        aliceJid = aliceInfo.jid;
    }

    @Before
    public void signInToChat() throws Exception {
        AppPreferences.instance.contextRef = new WeakReference<>(RuntimeEnvironment.getApplication());
        // Applies the service jids gathered from the API logins, before anything reads AppConfig.
        AppConfig.instance.apply(services);
        DaoCore.init(RuntimeEnvironment.getApplication());
        Network.shared.adapter = new XMPPNetworkAdapter();
        XMPPManager.init();
        AuthRequest request = new AuthRequest();
        // The username is the jid's part before '@'; for example, "1001@localhost" gives "1001".
        request.username = bobJid.substring(0, bobJid.indexOf('@'));
        request.domain = ApiState.DOMAIN;
        // The password is the token the API gave bob, not a password of his own.
        request.password = bobInfo.vcToken;
        alice = new XMPPManager();
        // bob signs in first and alice second; each sign-in blocks until it completes.
        signIn(() -> n_2.j().authenticate(request).blockingAwait());
        signIn(() -> alice.login(aliceJid.substring(0, aliceJid.indexOf('@')), aliceInfo.vcToken));
    }

    /**
     * Exists so that a sign-in lambda may throw checked exceptions, which Runnable does not allow.
     */
    private interface SignIn {
        void run() throws Exception;
    }

    /** Once more when the stand-in left a sign-in unanswered (it does so at times, right after earlier sessions closed). */
    private static void signIn(SignIn signIn) throws Exception {
        try {
            signIn.run();
        } catch (Exception e) {
            // Only one retry is made; a second failure propagates and fails the test.
            signIn.run();
        }
    }

    private static VCProto.UserInfo apiLogin(ApiServer api, String device) {
        VCProto.LoginRequest login = new VCProto.LoginRequest();
        login.openId = device;
        VCProto.LoginResponse response = ApiRepository.getApi().requestLogin(api.url("login"), login).blockingFirst();
        // the service jids the app keeps from the sign-in (as SessionManager.applyComponentConfig)
        services.putString("xmpp_help_service", response.componentInfo.helpDomain);
        services.putString("xmpp_pay_help_service", response.componentInfo.payHelpDomain);
        services.putString("xmpp_video_service", response.componentInfo.hubDomain);
        services.putString("xmpp_follow_service", response.componentInfo.followDomain);
        services.putString("xmpp_upload_service", response.componentInfo.uploadDomain);
        return response.userInfo;
    }

    @After
    public void signOut() {
        // bob hangs up what rang him: the call manager is the process's, and a call left on makes
        // the next class's incoming calls look like a second call, which the app rejects
        for (Call call : new ArrayList<>(XMPPCallManager.shared().mCallList)) {
            XMPPCallManager.shared().sendRtcTerminate(call.getSid());
        }
        // alice logs out first, then bob, who is signed out through the app's own logout.
        alice.logout();
        n_2.j().logout().blockingAwait();
    }

    @AfterClass
    public static void stop() {
        server.stop();
        ApiServer.start().state.chat = null; // the next class's start gets a running one (TestScreens.serversKeepingChat)
    }

    @Test
    public void aReceivedMessageIsStoredInTheSendersThread() throws Exception {
        // Confirms that the app's current user is bob before anything is sent to him.
        assertEquals(bobJid, n_2.x().getEntityID());
        CompletableFuture<Message> added = new CompletableFuture<>();
        // The subscription is made before the stanza is sent, so the MessageAdded event cannot
        // fire unseen.
        n_2.D().source().filter(event -> event.type == EventType.MessageAdded).subscribe(event -> added.complete(event.message));

        alice.getConnection().sendStanza(alice.getConnection().getStanzaFactory().buildMessageStanza()
                .to(JidCreate.entityBareFrom(bobJid))
                .ofType(org.jivesoftware.smack.packet.Message.Type.chat)
                .setBody("hello")
                .addExtension(StandardExtensionElement.builder("extras", "vshow:message")
                        .addElement("type", "0").addElement("msg_category", "4").build())
                .build());
        // The event arrives through the main looper, so the loop idles it every 20 ms for up to 60
        // s.
        long end = System.currentTimeMillis() + 60_000;
        while (!added.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // A zero wait throws if the event never came, which ends the test instead of waiting
        // again.
        Message message = added.get(0, TimeUnit.SECONDS);
        assertEquals(aliceJid, message.getSender().getEntityID());
        assertEquals(4, (int) message.getCategoryID());
        // The stored message is the first one in the thread with alice, and it has the same ID as
        // the message in the event.
        Message stored = UserCache.threadFor(aliceJid).getMessages().get(0);
        assertEquals("hello", stored.getTextString());
        assertEquals(message.getEntityID(), stored.getEntityID());
    }

    @Test
    public void aSentMessageReachesThePeerAndIsStoredAsSent() throws Exception {
        CompletableFuture<org.jivesoftware.smack.packet.Message> received = new CompletableFuture<>();
        // The listener is added before bob sends, so alice's copy of the stanza is caught.
        alice.getConnection().addAsyncStanzaListener(stanza -> received.complete((org.jivesoftware.smack.packet.Message) stanza),
                org.jivesoftware.smack.filter.StanzaTypeFilter.MESSAGE);
        co.weldania.core.dao.Thread thread = n_2.Y().createThread(null, Arrays.asList(n_2.x(), UserCache.userFor(aliceJid))).blockingGet();

        // The first item the send emits carries the message as it is stored.
        Message sent = n_2.Y().sendMessageWithText(false, false, "hi alice", thread, null, 0).blockingFirst().message;

        org.jivesoftware.smack.packet.Message stanza = received.get(60, TimeUnit.SECONDS);
        assertEquals("hi alice", stanza.getBody());
        // The stored message's entity ID is the stanza ID that alice receives.
        assertEquals(sent.getEntityID(), stanza.getStanzaId());
        assertEquals(bobJid, stanza.getFrom().asBareJid().toString());
        // Status 2 is what the message holds once it has been sent.
        assertEquals(2, (int) sent.getStatusOrNull());
        assertEquals(sent.getEntityID(), UserCache.threadFor(aliceJid).getMessages().get(0).getEntityID());
    }

    @Test
    public void anIncomingCallRingsAndItsSignalsGoToThePeer() throws Exception {
        // Inits the shared call manager with the application before any call reaches bob.
        XMPPCallManager.shared().init(RuntimeEnvironment.getApplication());
        CompletableFuture<String> rtc = new CompletableFuture<>();
        // alice's side of the call is this test: it takes the signals the service sends her
        alice.getConnection().registerIQRequestHandler(new AbstractIqRequestHandler(BaseRtcInfo.BASE_ELEMENT, BaseRtcInfo.BASE_NAMESPACE, IQ.Type.set, IQRequestHandler.Mode.async) {
            @Override
            public IQ handleIQRequest(IQ iq) {
                if (BaseRtcInfo.ACTION_WEBRTC.equals(((BaseRtcInfo) iq).getAction())) {
                    rtc.complete(iq.toXML().toString());
                }
                return IQ.createResultIQ(iq);
            }
        });
        // nanoTime makes the sid unique, so only this call's broadcast can match the wait below.
        String sid = "call-" + System.nanoTime();
        // The Call is built with alice as caller and bob as callee, for a P2P video call.
        BaseRtcInfo request = new BaseRtcInfo(new Call(aliceJid, bobJid, Call.CallType.P2P, Call.CallStreams.VIDEO, "test"), BaseRtcInfo.ACTION_P2PCALL);
        request.setFrom((org.jxmpp.jid.Jid) null);
        request.setSid(sid);
        request.setType(IQ.Type.set);
        // Blocks until the server replies to alice's call request.
        alice.getConnection().sendIqRequestAndWaitForResponse(request);

        // bob's device rings: the call is his as callee, announced by the incoming-call broadcast
        long end = System.currentTimeMillis() + 20_000;
        // Waits up to 20 s for any broadcast carrying this sid, idling the main looper so that it
        // can be sent.
        while (System.currentTimeMillis() < end && shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .noneMatch(intent -> sid.equals(intent.getStringExtra(XMPPCallManager.EXTRA_CALL_SID)))) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Call call = XMPPCallManager.shared().getCallById(sid);
        assertEquals(Call.CallRole.P2P_CALLEE, call.getCallRole());
        assertEquals(aliceJid, call.getCaller());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(intent -> XMPPCallManager.ACTION_CALL_IN.equals(intent.getAction()) && sid.equals(intent.getStringExtra(XMPPCallManager.EXTRA_CALL_SID))));

        // bob accepts: once the peer answered, his screen is told to start the call's RTC side
        CompletableFuture<String> answered = new CompletableFuture<>();
        // A dynamic proxy stands in for ICallListener: only onUpdateIce completes the future, and
        // every other callback does nothing.
        call.setCallListener((ICallListener) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ICallListener.class},
                (proxy, method, args) -> {
                    if ("onUpdateIce".equals(method.getName())) {
                        answered.complete((String) args[0]);
                    }
                    return null;
                }));
        XMPPCallManager.shared().sendCallAccept(sid);
        // onUpdateIce is handed the call's sid as its first argument once the peer has answered.
        assertEquals(sid, answered.get(20, TimeUnit.SECONDS));

        // the RTC peer's messages go to alice over the call's channel, numbered
        call.getXmppChannel().sendMessage("{\"type\":\"chat-ready\"}", aliceJid, null);
        String signal = rtc.get(20, TimeUnit.SECONDS);
        // Both quote styles are accepted, because the XML may quote the attribute either way.
        assertTrue(signal, signal.contains("sid='" + sid + "'") || signal.contains("sid=\"" + sid + "\""));
        // The first message sent on the channel is numbered 1; (?s) lets the pattern match across
        // line breaks.
        assertTrue(signal, signal.matches("(?s).*rtcmsgno=['\"]1['\"].*") && signal.contains("chat-ready"));
    }

    @Test
    public void theAppsServicesAnswerFromTheServersState() throws Exception {
        AnchorService service = n_2.N();
        // There are two users online, bob and alice, both signed in by signInToChat.
        assertEquals(2, (int) service.getOnlineNum().blockingFirst());

        // follow (a service of its own, follow.DOMAIN): the state, the count, the page
        service.followSomeone(aliceJid).blockingAwait();
        assertTrue(service.isFollowing(aliceJid).blockingFirst());
        // first is the number of users bob follows, which is alice alone.
        assertEquals(1, service.getFollowCount().blockingFirst().first);
        // the follow screen's refresh asks for the first page from -1
        FollowPage page = service.getFollowingList(-1, 10).blockingFirst();
        assertEquals(aliceJid, page.entries.get(0).id);
        assertEquals(false, page.hasMore);
        service.unFollowSomeone(aliceJid).blockingAwait();
        // After unfollowing, the same query answers false.
        assertEquals(false, service.isFollowing(aliceJid).blockingFirst());

        // an anchor that set its status is listed while signed in
        ServiceIQ idle = new ServiceIQ("anchor", "vshow:anchor", IQ.Type.set, "action", "status", "status", "idle");
        idle.setTo(JidCreate.domainBareFrom(ApiState.DOMAIN));
        alice.getConnection().sendIqRequestAndWaitForResponse(idle);
        // The newest-first anchor list, queried for bob, has alice first with the status she set.
        AnchorInfo anchor = service.getAnchorList(AnchorListQuery.newest, bobJid, "").blockingFirst().get(0);
        assertEquals(aliceJid, anchor.jid);
        assertEquals(AnchorStatus.idle, anchor.presence);
    }

    @Test
    public void aBlockedUserIsCheckedAndListedUntilUnblocked() throws Exception {
        BlockService blocking = n_2.m();
        blocking.blockUser(aliceJid).blockingAwait();
        assertTrue(blocking.isBlocked(aliceJid));
        // The block list holds user entities, and its first entry is alice.
        assertEquals(aliceJid, blocking.getBlockList().blockingFirst().get(0).getEntityID());

        blocking.unblockUser(aliceJid).blockingAwait();
        assertEquals(false, blocking.isBlocked(aliceJid));
        // Unblocking empties the list, not just the check.
        assertTrue(blocking.getBlockList().blockingFirst().isEmpty());
    }

    @Test
    public void aUsersVCardIsTheOneItSavedElseTheProfileTheApiKeeps() throws Exception {
        ApiState.Account anchor = ApiServer.start().state.accounts.values().iterator().next();
        // Without a saved vCard, the name comes from the API profile's nickName.
        assertEquals(anchor.vcard.nickName, n_2.w().loadUserFromJid(anchor.jid).getName());

        User profile = new User(null, aliceJid, null);
        profile.setName("Alice B");
        // alice saves her own vCard on her connection; bob then loads it by her jid.
        alice.userManager.saveVCard(profile);
        assertEquals("Alice B", n_2.w().loadUserFromJid(aliceJid).getName());
    }

    @Test
    public void anAboutMeThatStartsWithABracketIsLoadedAsText() throws Exception {
        User profile = new User(null, aliceJid, null);
        profile.setName("Alice B");
        profile.setAboutMe("[new here] say hi");
        alice.userManager.saveVCard(profile);
        // An aboutMe that begins with '[' comes back unchanged, as plain text.
        assertEquals("[new here] say hi", n_2.w().loadUserFromJid(aliceJid).getAboutMe());
    }

    @Test
    public void aMatchRequestWaitsUntilAnotherUserAsksThenBothAreTold() throws Exception {
        CompletableFuture<MatchResult> told = new CompletableFuture<>();
        // This subscription catches the MatchResult event that bob gets once alice asks.
        n_2.D().source().filter(event -> event.type == EventType.MatchResult).subscribe(event -> told.complete((MatchResult) event.payload));
        // bob asks first, with no one else waiting, so his answer is unMatched.
        MatchResult waiting = n_2.N().matchUsers("female", "", new ArrayList<>(), 0, 0, 0, 0, false, 1, 0, "app").blockingFirst();
        assertEquals(MatchResult.MatchStatus.unMatched, waiting.status);

        ServiceIQ request = new ServiceIQ("match", "vshow:match", IQ.Type.set);
        request.setTo(JidCreate.domainBareFrom(ApiState.DOMAIN));
        // alice's request finds bob waiting and returns the match directly in its answer.
        ServiceIQ answer = alice.getConnection().sendIqRequestAndWaitForResponse(request);
        MatchResult matched = XMPPIQManager.matchResult(answer);
        assertEquals(bobJid, matched.jid);
        assertEquals(MatchResult.MatchType.normal, matched.type);
        // bob's event comes through the main looper, so the loop idles it for up to 20 s.
        long end = System.currentTimeMillis() + 20_000;
        while (!told.isDone() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        MatchResult bobs = told.get(0, TimeUnit.SECONDS);
        assertEquals(aliceJid, bobs.jid);
        // Both sides hold the same match ID.
        assertEquals(matched.mid, bobs.mid);
    }

    @Test
    public void anUploadedFileIsFetchedFromTheAddressItGives() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        // An array is used so that the callback lambda can record values; the lambda cannot assign
        // to a local variable.
        long[] progress = new long[2];
        EventWrapper uploaded = new XMPPUploadHandler().uploadFile(file, (sent, total) -> {
            progress[0] = sent;
            progress[1] = total;
        }).blockingFirst();
        // The last progress report shows all 4 bytes sent.
        assertEquals(4, progress[0]);
        // The address in the upload event serves back exactly the bytes that were uploaded.
        try (java.io.InputStream in = new java.net.URL(uploaded.url).openStream()) {
            assertTrue(Arrays.equals(new byte[]{1, 2, 3, 4}, in.readAllBytes()));
        }
    }
}
