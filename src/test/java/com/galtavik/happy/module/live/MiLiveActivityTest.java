/*
 * Exercises the call screen end to end under Robolectric, against servers that TestScreens starts
 * once for the class and that the app reaches through its own clients. Each test signs in, sets
 * the coin balance with gems(), and opens MiLiveActivity either through call() or from an intent
 * another screen started. It steers the call by answering at servers.chat or by sending IQs from a
 * bare Smack client. It then reads the fragment's stage and flags, the texts on screen, dialogs,
 * toasts and the VideoHistoryInfo rows in DaoCore. The servers, the session singleton and
 * MessageModule.instance are shared, so servers() runs first, signIn() before each test and
 * restore() after it.
 */
package com.galtavik.happy.module.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.R;
import com.galtavik.happy.module.live.fragment.CallBackFragment;
import com.galtavik.happy.module.live.fragment.ComplainDialog;
import com.galtavik.happy.module.live.fragment.StarVideoCallFragment;
import com.galtavik.happy.module.live.fragment.VideoChatFragment;
import com.galtavik.happy.module.mine.MiUserDetailActivity;
import com.galtavik.happy.MiApp;
import com.galtavik.happy.module.api.protocol.nano.VCProto;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import account.SessionManager;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.VideoHistoryInfo;
import co.weldania.xmpp.XMPPManager;
import co.weldania.xmpp.iq.CallbackIQ;
import co.weldania.xmpp.iq.ServiceIQ;
import co.weldania.xmpp.webrtc.xmpp.Call;

import app.chat.message2.MessageModule;
import app.common.CallState;
import app.prefs.ConfigPreferences;
import app.message.CallEvent;
import config.AppConfig;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jxmpp.jid.impl.JidCreate;

import start.TestScreens;

/**
 * The live call as the app starts it: signed in as a visitor through the stand-ins, a
 * call to an anchor opens the call screen with the extras the match screen gives it
 * (MiLiveActivity.startCallActivity). The device has a front camera and the user allowed the
 * camera and the microphone.
 */
@RunWith(RobolectricTestRunner.class)
public class MiLiveActivityTest {

    /**
     * Every outgoing call goes to this jid; lastRecord() matches stored records on it, and its
     * local part is the login name when it signs in as a client.
     */
    private static final String ANCHOR = "anchor10001@chat.example";
    /**
     * The jid of the bare client that rings this user in the incoming-call test; that call's
     * record is looked up under it.
     */
    private static final String CALLER = "caller20001@chat.example";
    /**
     * The balance that this test's sign-in read, which restore() writes back so that a gems() call
     * in one test does not carry over to the next.
     */
    private long keptGems;
    /**
     * Set by call() and by the tests that build the screen from a captured intent; the rating and
     * recharge tests drive pause, stop and destroy through it.
     */
    private ActivityController<MiLiveActivity> controller;
    /**
     * Shared by every test in the class, so a test that changes an account, the vipChat flag or a
     * user puts the value back in its finally block.
     */
    private static standin.api.ApiState servers;

    @org.junit.BeforeClass
    public static void servers() throws Exception {
        // Runs once per class: the records the rating test searches keep growing across tests,
        // which is why that test looks for its own line with contains.
        servers = TestScreens.serversKeepingChat();
    }

    @Before
    public void signIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera index 0 is registered as front-facing, which is what gives the mirrored self view
        // that the camera-switch test expects at the start.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // Granted on the application before any screen is built, so every activity this class
        // starts sees both permissions.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // the server's main info as this start's, from the sign-in's own request: an earlier test's, which
        // the session keeps, is dropped first (a second request, answered first, let the sign-in's come
        // in after gems() with the balance it had read: a call then asked for a recharge), and without
        // telling its listeners: told it is gone, billing's asks for it again, and that answer, read
        // before gems(), could come in after it (a call then ended as it connected, its time left 0)
        SessionManager.getInstance().mainInfo = null;
        // The same device id is used for every test in this class.
        TestScreens.signInAsVisitor("live-device");
        // Both conditions must hold. The main info is null until this sign-in's own request is
        // answered, because it was cleared just above, and the chat connection must be
        // authenticated before a call can be placed.
        TestScreens.waitFor(() -> SessionManager.getInstance().getMainInfo() != null && androidx.activity.n_2.w().isAuthenticated());
        // Read only after the wait, so it is the balance this sign-in received and not one kept
        // from an earlier test.
        keptGems = SessionManager.getInstance().accountInfo.userAccount.gemsBalance;
    }

    @After
    public void restore() {
        // Writes the kept balance to both the server account and the session, because the test may
        // have lowered either one.
        gems(keptGems);
        // the call's chat thread stays current (and its presenter a listener) until the screen is destroyed
        MessageModule.instance = null;
    }

    @Test
    public void aCallRingsTheAnchorAndCancelEndsItWithItsRecord() throws Exception {
        // Well above the 60 a minute that call() passes, so the call is placed rather than
        // replaced by a recharge request.
        gems(1000);
        MiLiveActivity live = call();
        // call() has already waited for the stage to be start_call or recharge, so the fragment
        // and its call object exist here.
        VideoChatFragment fragment = (VideoChatFragment) live.currentFragment;
        // the ringing screen over the call, and the call request sent to the video service
        TestScreens.waitFor(() -> texts(live.getWindow().getDecorView(), new ArrayList<>()).contains("Cancel"));
        // Confirms that the balance check passed and that this is not the recharge branch.
        assertEquals("start_call", fragment.stage);
        assertNotNull(fragment.call.getSid());

        // The Cancel text found above is tv_action on the ringing screen; clicking it ends the
        // call, and the screen finishes.
        live.findViewById(R.id.tv_action).performClick();
        TestScreens.waitFor(live::isFinishing);
        // Waits until a record with ANCHOR exists, because the record is written off the main
        // thread.
        VideoHistoryInfo record = lastRecord();
        // A call cancelled while ringing stores type 4, a refused or unanswered call stores 3, and
        // a call that connected stores 1.
        assertEquals(4, record.getVideoType().intValue());
    }

    @Test
    public void anAnchorWhoAcceptsIsConnectedUntilTheCallerHangsUpAndThenRatesTheCall() throws Exception {
        gems(1000);
        MiLiveActivity live = call();
        VideoChatFragment fragment = (VideoChatFragment) live.currentFragment;
        // Retried until answer returns true, so the accept is sent for the sid the app just
        // requested.
        TestScreens.waitFor(() -> servers.chat.answer(fragment.call.getSid(), true));
        TestScreens.waitFor(() -> fragment.callConnected);
        // connected: the media of both sides on screen and the call's time counting
        assertEquals("call_connected", fragment.stage);
        TextView duration = fragment.binding.durationText;
        String first = duration.getText().toString();
        // Passes 2 s of wall time and of Robolectric main-looper time together, so the timers fire
        // and the recorded start and end times move apart.
        run(2000);
        // Runs after run(2000) so the fade has had time to finish.
        assertEquals(0f, fragment.binding.headerBinding.getRoot().getAlpha(), 0f); // the connecting layer faded off
        assertTrue(duration.isShown());
        // Both values are zero-padded mm:ss strings, so string order matches time order; for
        // example, "00:00" sorts before "00:02".
        assertTrue(first + " then " + duration.getText(), duration.getText().toString().matches("\\d\\d:\\d\\d")
                && duration.getText().toString().compareTo(first) > 0);
        assertTrue(fragment.binding.videoLayout.getChildCount() > 0 && fragment.binding.lineView.getChildCount() > 0);

        // iv_close asks for confirmation first; tv_confirm in the latest dialog is what ends the
        // call.
        live.findViewById(R.id.iv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestScreens.waitFor(live::isFinishing);
        VideoHistoryInfo record = lastRecord();
        assertEquals(1, record.getVideoType().intValue());
        // The 2 s run() above slept for real, so a wall-clock start and end stored in the record
        // must lie at least 2000 ms apart.
        assertTrue(record.getVideoEndTime() - record.getVideoStartTime() >= 2000);

        // the call screen gone, the call is rated (under 30 s: the short form); the tag chosen goes to the server
        controller.pause().stop().destroy();
        // Activities started in the meantime are taken off the queue and passed over by returning
        // null; the wait ends only when the next intent is ComplainDialog's.
        Intent rating = TestScreens.waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next == null || ComplainDialog.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });
        // Builds the rating screen from the captured intent, because Robolectric does not start
        // activities by itself.
        ComplainDialog dialog = Robolectric.buildActivity(ComplainDialog.class, rating).setup().get();
        // Child 1 is the second tag, which the server records as tag2; the footer then submits the
        // form.
        dialog.binding.tagsLayout.getChildAt(1).performClick();
        dialog.binding.footerContainer.performClick();
        TestScreens.waitFor(() -> {
            // Locked on servers because server threads append to records while this thread reads
            // it.
            synchronized (servers) {
                return servers.records.contains("complain " + SessionManager.getCurrentJid() + " -> " + ANCHOR + " type 3 tag tag2: ");
            }
        });
    }

    @Test
    public void anAnchorWhoRefusesEndsTheCallAsBusy() throws Exception {
        gems(1000);
        MiLiveActivity live = call();
        VideoChatFragment fragment = (VideoChatFragment) live.currentFragment;
        // Answering false at the chat server sends the refusal that the app turns into its busy
        // toast.
        TestScreens.waitFor(() -> servers.chat.answer(fragment.call.getSid(), false));
        TestScreens.waitFor(() -> "call_end".equals(fragment.stage));
        assertEquals(live.getString(R.string.host_is_busy), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(3, lastRecord().getVideoType().intValue());
    }

    @Test
    public void aCallNobodyAnswersEndsWhenItsMinuteIsUp() throws Exception {
        gems(1000);
        MiLiveActivity live = call();
        // Captured before the screen ends, so its state can still be read after the activity
        // finishes.
        Call call = ((VideoChatFragment) live.currentFragment).call;
        assertEquals("start_call", ((VideoChatFragment) live.currentFragment).stage);
        // the call manager's heartbeat thread ends a call pending for 60 s by the wall clock
        // (System.currentTimeMillis, which Robolectric's clock does not drive): the call began 61 s ago
        java.lang.reflect.Field start = Call.class.getDeclaredField("callStartTime");
        start.setAccessible(true);
        start.setLong(call, call.getCallStartTime() - 61_000);
        TestScreens.waitFor(live::isFinishing);
        // CANCEL rather than a failure, and the stored type is the same 3 that a refusal writes.
        assertEquals(Call.CallState.CANCEL, call.getCallState());
        assertEquals(3, lastRecord().getVideoType().intValue());
    }

    @Test
    public void duringACallAGiftIsPaidForAndShownAndAMessageReachesTheAnchor() throws Exception {
        // This user's account on the server, read and written directly by this test.
        standin.api.ApiState.Account me = servers.account(SessionManager.getCurrentJid());
        // Kept so that the finally block can return the server account to its earlier balance.
        long serverGems = me.gems;
        // One chained assignment sets the server and the session to the same 1000, as gems() does.
        me.gems = SessionManager.getInstance().accountInfo.userAccount.gemsBalance = 1000;
        me.vip = SessionManager.getInstance().accountInfo.userAccount.isVip = true; // the gifts on sale are VIP gifts
        // A second XMPPManager instance that acts as the anchor's own device.
        XMPPManager anchor = new XMPPManager();
        // The Smack listener adds messages on a connection thread while the test thread streams
        // the list, so a copy-on-write list is used.
        List<Message> anchorGot = new java.util.concurrent.CopyOnWriteArrayList<>();
        try {
            MiLiveActivity live = call();
            VideoChatFragment fragment = (VideoChatFragment) live.currentFragment;
            TestScreens.waitFor(() -> servers.chat.answer(fragment.call.getSid(), true));
            TestScreens.waitFor(() -> fragment.callConnected);
            // the anchor's side of the chat, signed in on the chat stand-in
            servers.chat.addUser(ANCHOR, "anchor");
            // Logs in with the local part of the jid, "anchor10001", and the password just
            // registered.
            anchor.login(ANCHOR.substring(0, ANCHOR.indexOf('@')), "anchor");
            // The MESSAGE filter lets only messages through, so the cast is sound.
            anchor.getConnection().addAsyncStanzaListener(s -> anchorGot.add((Message) s), StanzaTypeFilter.MESSAGE);

            // a heart (50 coins): paid at the server as it passes to the anchor, the gift in the call's list
            live.findViewById(R.id.iv_gift).performClick();
            // the gift list comes from the server once the panel is open
            TestScreens.waitFor(() -> clickItem(live.findViewById(R.id.gifts_view), 1));
            // (the app fetches its balance again once the gift is sent, which may come before the chat server took it)
            TestScreens.waitFor(() -> me.gems == 950);
            // The sent gift shows up in the call's own message list as a CallEvent carrying the
            // heart's giftId.
            TestScreens.waitFor(() -> fragment.messageAdapter.items.stream().anyMatch(item -> item instanceof CallEvent
                    && "heart".equals(((CallEvent) item).giftId)));

            // Opens the input field; et_input and ib_send are looked up only after this click.
            live.findViewById(R.id.iv_message).performClick();
            ((EditText) live.findViewById(R.id.et_input)).setText("hello from the call");
            live.findViewById(R.id.ib_send).performClick();
            TestScreens.waitFor(() -> anchorGot.stream().anyMatch(m -> "hello from the call".equals(m.getBody())));
            // Besides the text, the anchor receives a message whose extras extension in the
            // vshow:message namespace names the heart.
            assertTrue(anchorGot.stream().anyMatch(m -> m.getExtension("extras", "vshow:message") != null
                    && m.getExtension("extras", "vshow:message").toXML().toString().contains("heart")));
            live.findViewById(R.id.iv_close).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            TestScreens.waitFor(live::isFinishing);
        } finally {
            // Each of these runs even when an assertion fails, so the anchor device, the balance
            // and the VIP flag never leak into later tests.
            anchor.logout();
            me.gems = serverGems;
            me.vip = SessionManager.getInstance().accountInfo.userAccount.isVip = false;
        }
    }

    @Test
    public void duringACallTheCameraSwitchesToTheBackOneAndBack() throws Exception {
        gems(1000);
        MiLiveActivity live = call();
        VideoChatFragment fragment = (VideoChatFragment) live.currentFragment;
        TestScreens.waitFor(() -> servers.chat.answer(fragment.call.getSid(), true));
        TestScreens.waitFor(() -> fragment.callConnected);
        // the front camera's self view is mirrored; the back one's is not
        org.webrtc.SurfaceViewRenderer self = app.common.VideoCallRenderer.instance.localRenderer;
        assertTrue(self.isMirrored());
        live.findViewById(R.id.iv_camera_switch).performClick();
        // Also waits for the presenter's isBusy flag to clear before the second click.
        TestScreens.waitFor(() -> !self.isMirrored() && !fragment.presenter.isBusy.get());
        live.findViewById(R.id.iv_camera_switch).performClick();
        TestScreens.waitFor(self::isMirrored);
        live.findViewById(R.id.iv_close).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        TestScreens.waitFor(live::isFinishing);
    }

    @Test
    public void anAnchorsOfferToCallBackRingsAndAnsweringCallsHer() throws Exception {
        gems(1000);
        // The anchor's account must exist on the chat server before her client can log in.
        servers.chat.addUser(ANCHOR, "anchor");
        // her device: a bare client
        XMPPTCPConnection anchor = bareClient(ANCHOR, "anchor");
        try {
            anchor.connect().login();
            // the anchor's offer goes through the push service, as the user's reply does
            ServiceIQ offer = new ServiceIQ(CallbackIQ.ELEMENT, CallbackIQ.NAMESPACE, IQ.Type.set, "jid", SessionManager.getCurrentJid());
            offer.setTo(JidCreate.from(AppConfig.instance.getString("xmpp_push_service")));
            // Smack blocks here until the IQ's result arrives, and throws on an error reply or a
            // timeout.
            anchor.createStanzaCollectorAndSend(offer).nextResultOrThrow();

            // The offer makes the app start MiLiveActivity on its own; the intent is taken from
            // the application's queue.
            Intent ringing = TestScreens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals(MiLiveActivity.class.getName(), ringing.getComponent().getClassName());
            // she goes offline: Smack's parsers are the process's, and her device parsing the user's
            // call to her would register it in the app's call manager as a call in
            anchor.disconnect();
            controller = Robolectric.buildActivity(MiLiveActivity.class, ringing).setup();
            MiLiveActivity live = controller.get();
            // The offer screen's fragment, which holds the anchor's jid as the contact to call
            // back.
            CallBackFragment offered = (CallBackFragment) live.callFragment;
            assertEquals(ANCHOR, offered.contactJid);
            // Tapping the call animation places the call back to her.
            offered.binding.callAnimationView.performClick();
            // the user's call to her rings; she answers
            VideoChatFragment fragment = (VideoChatFragment) live.currentFragment;
            // Waits for the call's sid, which the answer below needs.
            String sid = TestScreens.waitFor(fragment.call::getSid);
            TestScreens.waitFor(() -> servers.chat.answer(sid, true));
            TestScreens.waitFor(() -> fragment.callConnected);
            // The callback fragment is gone once the call connects.
            assertNull(live.callFragment);
            live.findViewById(R.id.iv_close).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            TestScreens.waitFor(live::isFinishing);
        } finally {
            // Covers a failure that happens before the earlier disconnect.
            anchor.disconnect();
        }
    }

    @Test
    public void herProfilesVideoChatButtonCallsTheAnchorAtTheServersPrice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Taken from the server account, so the assertions compare against the price that server
        // hands out.
        int price = servers.account(ANCHOR).videoPrice;
        String name = servers.account(ANCHOR).vcard.nickName;
        MiUserDetailActivity profile = Robolectric.buildActivity(MiUserDetailActivity.class,
                new Intent(app, MiUserDetailActivity.class).putExtra("jid", ANCHOR).putExtra("source", "home")).setup().get();
        // her price comes from the API server with her account, her name from the chat server with her
        // profile, which binds her chat button: the two come in either order
        TestScreens.waitFor(() -> texts(profile.getWindow().getDecorView(), new ArrayList<>())
                .containsAll(Arrays.asList(app.getString(R.string.video_chat_price, price), name)));
        View guide = profile.findViewById(R.id.hollow_layout); // the first visit's guide to her chat button; a tap puts it away
        // The && chain clicks the guide only while it is visible and passes only once it has gone.
        TestScreens.waitFor(() -> guide.getVisibility() == View.VISIBLE && guide.performClick() && guide.getVisibility() == View.GONE);
        profile.findViewById(R.id.ll_video).performClick();
        // The video chat button starts the call screen directly, so the next started activity is
        // the call.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(MiLiveActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(ANCHOR, call.getStringExtra("EXTRA_CONTACT"));
        assertEquals(CallState.CALL, call.getSerializableExtra("EXTRA_CONVER_STATE"));
        // -1 is the default, so a missing price extra fails the comparison.
        assertEquals(price, call.getIntExtra("price", -1));
    }

    @Test
    public void anAnchorAnswersACallThatRingsHerAndItsCancelEndsItWithItsRecord() throws Exception {
        // this account is an anchor who is online
        VCProto.UserInfo me = SessionManager.getInstance().getUserInfo();
        // Kept so that finally can save the account back with its earlier role.
        int role = me.role;
        me.role = 1;
        SessionManager.getInstance().saveUserInfo(me);
        // The anchor status preference is set to 1 here alongside role 1.
        ConfigPreferences.getInstance().putInt("anchor_status", 1);
        servers.chat.addUser(CALLER, "caller");
        // the caller's device: a bare client that asks the video service for the call
        XMPPTCPConnection caller = bareClient(CALLER, "caller");
        try {
            caller.connect().login();
            // nanoTime makes each run's sid new, so this call cannot be confused with one the
            // server already holds.
            String sid = "call-in-" + System.nanoTime();
            // The request that the video service receives, with this user as the callee of a P2P
            // video session.
            ServiceIQ request = new ServiceIQ("vhub", "vshow:vhub", IQ.Type.set, "action", "SessionRequest", "sid", sid,
                    "caller", CALLER, "callee", SessionManager.getCurrentJid(), "type", "P2P", "streams", "VIDEO");
            // The same video service name the app itself uses, taken from its XMPPManager.
            request.setTo(JidCreate.from(XMPPManager.shared().getVideoServiceName()));
            caller.createStanzaCollectorAndSend(request).nextResultOrThrow();

            Intent ringing = TestScreens.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertEquals(MiLiveActivity.class.getName(), ringing.getComponent().getClassName());
            // The incoming call's intent is built into a screen whose current fragment is the star
            // video call fragment.
            controller = Robolectric.buildActivity(MiLiveActivity.class, ringing).setup();
            MiLiveActivity live = controller.get();
            StarVideoCallFragment fragment = (StarVideoCallFragment) live.currentFragment;
            assertEquals(CALLER, fragment.contactId);
            // the answer button and its word shown on the ringing screen
            View answer = live.findViewById(R.id.iv_action);
            TextView answerText = live.findViewById(R.id.tv_action);
            // Waits until both the button and its label are actually on screen before reading the
            // label.
            TestScreens.waitFor(() -> answer.isShown() && answerText.isShown());
            assertEquals(live.getString(R.string.answer), answerText.getText().toString());

            answer.performClick();
            // the accept reaches the video service, which tells her the caller's side answered
            TestScreens.waitFor(() -> MiApp.instance.stateLiveData.getValue() == CallState.CONNECTING);
            // the answer button gives way to the connecting words
            TestScreens.waitFor(() -> !answer.isShown() && !answerText.isShown());

            // the caller gives up before the media connect: her screen ends, the call recorded as not connected
            ServiceIQ cancel = new ServiceIQ("vhub", "vshow:vhub", IQ.Type.set, "action", "CallCancel", "sid", sid);
            // Sent to the same video service jid as the request.
            cancel.setTo(request.getTo());
            caller.createStanzaCollectorAndSend(cancel).nextResultOrThrow();
            TestScreens.waitFor(live::isFinishing);
            // The record is stored under the caller's jid, not ANCHOR.
            assertEquals(3, lastRecord(CALLER).getVideoType().intValue());
        } finally {
            caller.disconnect();
            me.role = role;
            SessionManager.getInstance().saveUserInfo(me);
        }
    }

    @Test
    public void aVipChatInviteShortOfCoinsAsksForARechargeAndSendsNoRequest() throws Exception {
        // Turns the server's VIP chat switch on; finally turns it off again.
        servers.vipChat = true;
        servers.chat.addUser(ANCHOR, "anchor");
        XMPPTCPConnection anchor = bareClient(ANCHOR, "anchor");
        try {
            boolean[] loaded = {false};
            // The main info is refreshed so that the app sees the switch; the one-element array
            // lets the lambda report back.
            SessionManager.getInstance().refreshMainInfo(info -> loaded[0] = true);
            TestScreens.waitFor(() -> loaded[0] && app.common.AppHelper.isVipChatEnabled());
            // Set only after the refresh has landed.
            gems(1000);
            MiLiveActivity live = call();
            VideoChatFragment fragment = (VideoChatFragment) live.currentFragment;
            TestScreens.waitFor(() -> servers.chat.answer(fragment.call.getSid(), true));
            TestScreens.waitFor(() -> fragment.callConnected);
            // her device says it takes VIP chats: the call shows the VIP entry
            anchor.connect().login();
            // An anonymous IQ writes vhub with action VipChat and this call's sid, holding one
            // empty node element with action exchangeInfo and isSupport yes.
            IQ supports = new IQ("vhub", "vshow:vhub") {
                @Override
                protected IQChildElementXmlStringBuilder getIQChildElementBuilder(IQChildElementXmlStringBuilder xml) {
                    // rightAngleBracket closes the opening tag, so the node element that follows
                    // is written as its child.
                    xml.attribute("action", "VipChat").attribute("sid", fragment.call.getSid()).rightAngleBracket();
                    xml.halfOpenElement("node").attribute("action", "exchangeInfo").attribute("isSupport", "yes").closeEmptyElement();
                    return xml;
                }
            };
            supports.setType(IQ.Type.set);
            supports.setTo(JidCreate.from(XMPPManager.shared().getVideoServiceName()));
            anchor.createStanzaCollectorAndSend(supports).nextResultOrThrow();
            // The VIP entry on the call screen appears once the app has this IQ.
            TestScreens.waitFor(() -> fragment.binding.backImage.isShown());

            // coins left for her call but not for a VIP chat's (the call's price and 100 more a minute)
            gems(100);
            fragment.binding.backImage.performClick();
            // Runs the pending main-thread work so that the main dialog is built and shown before
            // its views are searched.
            shadowOf(Looper.getMainLooper()).idle();
            // Searches the shown views of the dialog for the invite text and clicks it.
            assertTrue(clickText(fragment.mainDialog.getWindow().getDecorView(), live.getString(R.string.invite)));
            // the recharge reminder instead of the request
            Dialog reminder = ShadowDialog.getLatestDialog();
            // A different dialog, still showing, proves that the reminder opened instead of the
            // same dialog staying on top.
            assertTrue(reminder != fragment.mainDialog && reminder.isShowing());
            // No VIP request is pending, so none was sent.
            assertFalse(fragment.vipRequestPending);
            live.findViewById(R.id.iv_close).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
            TestScreens.waitFor(live::isFinishing);
        } finally {
            anchor.disconnect();
            servers.vipChat = false;
        }
    }

    @Test
    public void tooFewCoinsAskForARechargeAndPlaceNoCall() throws Exception {
        // Zero coins is below the 60 a minute, so call() returns at the recharge stage.
        gems(0);
        MiLiveActivity live = call();
        VideoChatFragment fragment = (VideoChatFragment) live.currentFragment;
        // The screen stays open while the recharge is offered.
        assertFalse(live.isFinishing());
        // An empty sid shows that no call request was sent.
        assertEquals("", fragment.call.getSid());
        // Returns the latest dialog only while it is showing; otherwise null, so the wait
        // continues.
        Dialog recharge = TestScreens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                ? ShadowDialog.getLatestDialog() : null);
        // The price shown is the 60 that call() passes to startCallActivity.
        assertTrue(texts(recharge.getWindow().getDecorView(), new ArrayList<>()).contains("60 coins / min"));
        live.findViewById(R.id.tv_action).performClick();
        // declined, the screen ends with its call never placed
        TestScreens.waitFor(live::isFinishing);
        // The finished screen is destroyed so that it ends its lifecycle in this test.
        controller.pause().stop().destroy();
    }

    @Test
    public void theGiftPanelShowsTheGiftsOnSaleWithTheirPricesAndOffersVipForAVipGift() throws Exception {
        gems(1000);
        MiLiveActivity live = call();
        live.findViewById(R.id.iv_gift).performClick();
        // Waits until all four prices are shown in the gift panel, since the list arrives from the
        // server after the panel opens.
        TestScreens.waitFor(() -> texts(live.findViewById(R.id.gifts_view), new ArrayList<>())
                .containsAll(Arrays.asList("10", "50", "500", "1000")));
        // these are VIP gifts (obtain method 1): a visitor who is no VIP is offered the subscription
        VideoChatFragment fragment = (VideoChatFragment) live.currentFragment;
        // Item 0 is one of these VIP gifts, and the signed-in visitor is not a VIP.
        assertTrue(clickItem(live.findViewById(R.id.gifts_view), 0));
        TestScreens.waitFor(() -> fragment.vipSubscribeDialog != null && fragment.vipSubscribeDialog.isShowing());
        live.findViewById(R.id.tv_action).performClick();
    }

    /** The user's coins, at the server as in the app (an account refresh coming late keeps them). */
    private static void gems(long coins) {
        servers.account(SessionManager.getCurrentJid()).gems = SessionManager.getInstance().accountInfo.userAccount.gemsBalance = coins;
    }

    /** The last record of a call with the anchor. */
    private static VideoHistoryInfo lastRecord() throws Exception {
        return lastRecord(ANCHOR);
    }

    /** The last record of a call with jid, once it is written (off the main thread). */
    private static VideoHistoryInfo lastRecord(String jid) throws Exception {
        // Keeps the last matching row in loadAll order and returns null while there is none, so
        // the wait repeats until the row is written.
        return TestScreens.waitFor(() -> {
            VideoHistoryInfo record = null;
            for (VideoHistoryInfo info : DaoCore.daoSession.getVideoHistoryInfoDao().loadAll()) {
                if (jid.equals(info.getJId())) record = info;
            }
            return record;
        });
    }

    /** Calls the anchor as the match screen does and opens the call screen it asks for. */
    private MiLiveActivity call() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The trailing 60 is the price per minute that appears in the recharge dialog's text.
        MiLiveActivity.startCallActivity(app, ANCHOR, "byMatchItem", null, "matching_list", 1, 0, 60);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(MiLiveActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the fragment exists when this returns.
        controller = Robolectric.buildActivity(MiLiveActivity.class, intent).setup();
        MiLiveActivity live = controller.get();
        // the call request sent, or (too few coins) the recharge asked for instead
        VideoChatFragment fragment = (VideoChatFragment) live.currentFragment;
        // Either stage means that the balance check has run.
        TestScreens.waitFor(() -> "start_call".equals(fragment.stage) || "recharge".equals(fragment.stage));
        return live;
    }

    /**
     * For example, 2000 ms runs 40 steps. Each step sleeps 50 ms of real time for threads that use
     * the wall clock, then idles the main looper by 50 ms of Robolectric time.
     */
    private static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Clicks the item n of the first list shown under v. */
    private static boolean clickItem(View v, int n) {
        // A RecyclerView ends the search here, so one with too few children returns false without
        // its subtree being searched; this lets waitFor retry until the list has loaded.
        if (v instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) v;
            return list.getChildCount() > n && list.getChildAt(n).performClick();
        }
        if (v instanceof ViewGroup) {
            // Searches depth first in child order, and stops at the first list whose item n was
            // clicked.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickItem(((ViewGroup) v).getChildAt(i), n)) return true;
            }
        }
        return false;
    }

    /** Clicks the view shown under v whose text is text. */
    private static boolean clickText(View v, String text) {
        // A hidden view is skipped together with its whole subtree.
        if (!v.isShown()) return false;
        // contentEquals compares against any CharSequence, including styled text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The texts of the views shown under v. */
    private static List<String> texts(View v, List<String> into) {
        // A hidden view adds nothing, and neither do its children.
        if (!v.isShown()) return into;
        if (v instanceof TextView) into.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            // Texts are collected in pre-order into the same list, which is returned for chaining.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), into);
        }
        return into;
    }

    /** A device of the chat stand-in's account jid: a bare client, not yet connected. */
    private static XMPPTCPConnection bareClient(String jid, String password) throws Exception {
        // Host, domain and port come from the happy.xmpp_domain and happy.xmpp_port system
        // properties, with security off; the username is the part of the jid before '@'. The
        // client is only built here, and each caller connects and logs in.
        return new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setXmppDomain(System.getProperty("happy.xmpp_domain")).setHost("localhost")
                .setPort(Integer.parseInt(System.getProperty("happy.xmpp_port")))
                .setSecurityMode(ConnectionConfiguration.SecurityMode.disabled)
                .setUsernameAndPassword(jid.substring(0, jid.indexOf('@')), password).build());
    }
}
