/*
 * Drives the chat and greet screens end to end under Robolectric, against servers started once for
 * the class. startServers brings up the chat servers and the API server. login asks the API for
 * each device's account. signIn uses bob's answer to set up the session and sign in to chat, while
 * alice gets her own XMPPManager connection whose listener completes aliceGot. Each test opens a
 * screen with an Intent, clicks its views, then polls with waitFor until the adapter, the server
 * or the cache shows the effect. signOut closes both connections and clears MessageModule.instance
 * so the next test starts over.
 */
package com.galtavik.happy.module.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static start.TestScreens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.n_2;

import com.galtavik.happy.R;
import com.galtavik.happy.module.api.ApiRepository;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.filter.AndFilter;
import org.jivesoftware.smack.filter.MessageWithBodiesFilter;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.StandardExtensionElement;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jxmpp.jid.impl.JidCreate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.SessionManager;
import app.chat.message.SendStatus;
import app.chat.message2.MessageModule;
import app.message.MessageInfo;
import app.model.AuthRequest;
import co.weldania.xmpp.XMPPManager;
import core.UserCache;
import com.galtavik.happy.module.dialog.ReportDialogFragment;
import com.galtavik.happy.module.greet.MiGreetActivity;
import com.galtavik.happy.module.home.NewHomeActivity;
import standin.api.ApiServer;
import standin.api.ApiState;

import start.TestScreens;

/**
 * The chat screens as a user meets them, signed in (API, then chat server): bob opens his chat
 * with alice, types a text and sends it; alice gets it, answers, and the answer shows in bob's
 * list. On the greet screen bob says hi to the anchors listed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreensTest {

    /**
     * Set once in startServers and read by login for the request URL; it is static so every test
     * in the class talks to the same server.
     */
    private static ApiServer api;

    @BeforeClass
    public static void startServers() throws Exception {
        // Smack's reply timeout is in milliseconds, so each request on a connection may wait up to
        // 20 s for its answer.
        SmackConfiguration.setDefaultReplyTimeout(20_000);
        // left running after the class: later tests reach the chat server last started
        TestScreens.servers();
        api = ApiServer.start();
    }

    /**
     * Blocks on the first value the login call emits, so the caller has the account's jid, token
     * and component info before it goes on; the device string is sent as openId.
     */
    private static VCProto.LoginResponse login(String device) {
        VCProto.LoginRequest request = new VCProto.LoginRequest();
        request.openId = device;
        return ApiRepository.getApi().requestLogin(api.url("login"), request).blockingFirst();
    }

    private VCProto.LoginResponse bob;
    private String aliceJid;
    private XMPPManager alice;
    /**
     * Completed by alice's listener with the first message that has a body; later messages leave
     * it as it is, because complete takes effect only once. JUnit makes a new instance for each
     * test method, so each test starts with an empty future.
     */
    private final CompletableFuture<Message> aliceGot = new CompletableFuture<>();

    /** As LoginHelper.onLoginResult: the services, the user, then the chat server's sign-in. */
    @Before
    public void signIn() throws Exception {
        bob = login("device-chat-bob");
        VCProto.LoginResponse peer = login("device-chat-alice");
        aliceJid = peer.userInfo.jid;
        SessionManager.applyComponentConfig(bob.componentInfo);
        SessionManager.getInstance().saveUserInfo(bob.userInfo);
        AuthRequest auth = new AuthRequest();
        // The user name is the part of the jid before '@', so a jid x@y gives x; a jid without '@'
        // would make indexOf return -1 and substring throw.
        auth.username = bob.userInfo.jid.substring(0, bob.userInfo.jid.indexOf('@'));
        auth.domain = ApiState.DOMAIN;
        auth.password = bob.userInfo.vcToken;
        // blockingAwait holds the test until this sign-in completes or rethrows its error, so bob
        // is connected before alice signs in and before the test body runs.
        n_2.j().authenticate(auth).blockingAwait();
        alice = new XMPPManager();
        try {
            alice.login(aliceJid.substring(0, aliceJid.indexOf('@')), peer.userInfo.vcToken);
        } catch (Exception e) { // once more: the stand-in leaves a sign-in right after others closed unanswered at times
            alice.login(aliceJid.substring(0, aliceJid.indexOf('@')), peer.userInfo.vcToken);
        }
        // The listener is added after login, so only stanzas that arrive later can complete
        // aliceGot; the AndFilter passes only message stanzas that carry a body.
        alice.getConnection().addAsyncStanzaListener(s -> aliceGot.complete((Message) s), // a text, not the typing state
                new AndFilter(StanzaTypeFilter.MESSAGE, MessageWithBodiesFilter.INSTANCE));
    }

    @After
    public void signOut() {
        // alice is logged out first and bob's logout is then awaited, so no connection from this
        // test stays open into the next one.
        alice.logout();
        n_2.j().logout().blockingAwait();
        // each test's MiApp makes a new event bus; the chat screens' listener list is bound to the first
        MessageModule.instance = null;
    }

    @Test
    public void aTextIsSentFromTheChatScreenAndTheAnswerShowsInItsList() throws Exception {
        // The chat activity is opened for alice's jid; setup() runs it through create, start and
        // resume before the test touches its views.
        Intent intent = new Intent().putExtra("TARGET_JID", aliceJid).putExtra("SOURCE", "test");
        MiMessageChatActivity activity = Robolectric.buildActivity(MiMessageChatActivity.class, intent).setup().get();
        // Typing starts only once the fragment's thread holder returns a non-null thread; waitFor
        // hands back what its lambda produced.
        waitFor(() -> activity.fragment.threadHolder.getThread());

        ((EditText) activity.findViewById(R.id.edit_text)).setText("hello alice");
        activity.findViewById(R.id.send).performClick();

        // Blocks up to 30 s for alice's listener; running out of time throws TimeoutException and
        // fails the test.
        assertEquals("hello alice", aliceGot.get(30, TimeUnit.SECONDS).getBody());
        // last is read afresh on each call because the list can change between polls; the wait
        // ends only when the last row is a MessageInfo marked SendSuccess, and it returns that
        // row.
        MessageInfo sent = (MessageInfo) waitFor(() -> last(activity) instanceof MessageInfo && last(activity).status == SendStatus.SendSuccess ? last(activity) : null);
        assertEquals("hello alice", sent.text);

        // alice answers with a chat-type message to bob's bare jid, built through her connection's
        // stanza factory, that carries an extras extension with type and msg_category elements.
        alice.getConnection().sendStanza(alice.getConnection().getStanzaFactory().buildMessageStanza()
                .to(JidCreate.entityBareFrom(bob.userInfo.jid)).ofType(Message.Type.chat).setBody("hi bob")
                .addExtension(StandardExtensionElement.builder("extras", "vshow:message")
                        .addElement("type", "0").addElement("msg_category", "4").build())
                .build());
        // Passes once the last row is a MessageInfo whose text is alice's answer.
        waitFor(() -> last(activity) instanceof MessageInfo && "hi bob".equals(((MessageInfo) last(activity)).text) ? last(activity) : null);
        // the sent and the received row show their text
        View screen = activity.getWindow().getDecorView();
        // The rows are also looked for in the view tree, because an item in the adapter does not
        // prove that its row was drawn.
        waitFor(() -> shows(screen, "hello alice") && shows(screen, "hi bob"));
    }

    /** The header's report, then report-and-block: alice is blocked at the server, the chat closes. */
    @Test
    public void reportAndBlockFromTheHeaderBlocksAliceAtTheServerAndClosesTheChat() throws Exception {
        Intent intent = new Intent().putExtra("TARGET_JID", aliceJid).putExtra("SOURCE", "test");
        MiMessageChatActivity activity = Robolectric.buildActivity(MiMessageChatActivity.class, intent).setup().get();
        waitFor(() -> activity.fragment.threadHolder.getThread());

        // The header's report click shows a dialog, which is found by its tag once the fragment
        // manager has added it.
        activity.findViewById(R.id.report).performClick();
        ReportDialogFragment report = (ReportDialogFragment) waitFor(() ->
                activity.getSupportFragmentManager().findFragmentByTag("ReportFragment"));
        // The click on the binding's textView4 is what leads to the finish and the block checked
        // below.
        report.binding.textView4.performClick();

        // The activity finishing is awaited first, and the server's block list is checked only
        // after it.
        waitFor(activity::isFinishing);
        assertTrue(n_2.m().isBlocked(aliceJid));
        // alice is unblocked at the end because the servers outlive this test, and a block left in
        // place would carry over to the other tests.
        n_2.m().unblockUser(aliceJid).blockingAwait();
    }

    /** The greet screen lists the anchors to greet; "say hi" puts each its greeting in their chat, then home. */
    @Test
    public void sayHiGreetsEachListedAnchorThenGoesHome() throws Exception {
        // A greet answer is built by hand: status 1 and one message for alice with its own id and
        // text.
        VCProto.UserAutoGreetResponse greet = new VCProto.UserAutoGreetResponse();
        greet.status = 1;
        greet.msgToAnchor = new VCProto.AutoGreetMsg[]{new VCProto.AutoGreetMsg()};
        greet.msgToAnchor[0].jid = aliceJid;
        greet.msgToAnchor[0].msgId = "greet-1";
        greet.msgToAnchor[0].msgContent = "Nice to meet you";
        Intent intent = new Intent().putExtra("greet_list", greet);
        MiGreetActivity activity = Robolectric.buildActivity(MiGreetActivity.class, intent).setup().get();
        // The one entry in msgToAnchor gives exactly one row in the adapter.
        assertEquals(1, activity.adapter.getItemCount());

        // mCancelButton is the button clicked to say hi; the home start that follows is read from
        // the shadow's next started intent.
        activity.binding.mCancelButton.performClick();

        // Home must be the next activity. The wait after this polls UserCache until alice's thread
        // holds a message with the greeting's text and status 2, and returns that message.
        assertEquals(NewHomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // the greeting is kept in the chat with the anchor, as sent (the server is asked for the reward)
        waitFor(() -> UserCache.threadFor(aliceJid) == null ? null : UserCache.threadFor(aliceJid).getMessages().stream()
                .filter(m -> "Nice to meet you".equals(m.getTextString()) && Integer.valueOf(2).equals(m.getStatusOrNull())).findFirst().orElse(null));
    }

    /** Whether a text view (not the input) under the view shows the text. */
    private static boolean shows(View view, String text) {
        // An EditText is also a TextView, so it is excluded here or the text typed in the input
        // would match; contentEquals compares the characters of whatever CharSequence the view
        // holds, styled or not.
        if (view instanceof TextView && !(view instanceof EditText) && text.contentEquals(((TextView) view).getText())) return true;
        // A view that is not a group has no children, so the loop runs only for a ViewGroup; the
        // search goes depth first and stops at the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Returns the adapter's last row, or null when the list is empty so the waits keep polling;
     * the row is cast to MessageItem.
     */
    private static app.chat.message.MessageItem last(MiMessageChatActivity activity) {
        java.util.List<Object> items = activity.fragment.adapter.items;
        return items.isEmpty() ? null : (app.chat.message.MessageItem) items.get(items.size() - 1);
    }
}
