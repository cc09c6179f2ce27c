/*
 * Drives MiApp under Robolectric in three ways. It broadcasts incoming-call intents and reads
 * which screen, if any, the app starts in reply. It posts a connection-conflict event and checks
 * the screen that opens. It reruns onCreate over preset preferences to see the version-change
 * cleanup. All tests share the process-wide SessionManager, ConfigPreferences, XMPPCallManager and
 * AppConfig, so each test sets the role, anchor status and call list it depends on before acting.
 * The main looper must be idled after each broadcast or event, since delivery happens only when it
 * runs.
 */
package com.galtavik.happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import account.SessionManager;
import app.prefs.ConfigPreferences;
import config.AppConfig;
import events.Event;
import events.EventType;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.galtavik.happy.module.api.ApiClient;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.dialog.MiConnectConflictActivity;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.random.MiQcHomeActivity;
import com.galtavik.happy.utility.CacheFiles;

import java.io.File;

import standin.api.ApiState;
import start.TestScreens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MiApp's start: the incoming-call receiver it registers, and the cleanup after a version change. */
@RunWith(RobolectricTestRunner.class)
public class MiAppTest {

    /** The API client keeps the first address it reads: it is the one the later tests talk to. */
    @BeforeClass
    public static void startServers() throws Exception {
        TestScreens.servers();
    }

    /**
     * Sends the call-in broadcast with the given sid and returns the activity started in reply, or
     * null when none was. getNextStartedActivity pops one intent from the queue, so the result
     * belongs to this broadcast only if the queue was empty before it.
     */
    private static Intent callIn(MiApp app, String sid) {
        app.sendBroadcast(new Intent("com.galtavik.rtc_action_callin").putExtra("call_sid", sid));
        // Runs the main looper so the broadcast reaches the app's receiver before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anIncomingCallRingsOnlyForAnAnchorWhoIsOnlineAndFreeOrAUserWaitingForAMatch() {
        MiApp app = (MiApp) RuntimeEnvironment.getApplication();
        // The call list outlives single tests; clearing it makes call-1 the only call, so it is
        // not met by an active one.
        XMPPCallManager.shared().mCallList.clear();
        VCProto.UserInfo anchor = new VCProto.UserInfo();
        // Role 1 with anchor_status 1 is the combination the first broadcast expects to ring.
        anchor.role = 1;
        SessionManager.getInstance().saveUserInfo(anchor);
        ConfigPreferences.getInstance().putInt("anchor_status", 1);

        // The ring opens MiLiveActivity and passes the broadcast's call_sid on under the extra
        // name callid.
        Intent ring = callIn(app, "call-1");
        assertEquals(MiLiveActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals("call-1", ring.getStringExtra("callid"));

        // busy (call-0) and second (call-4) both sit in the list, and the broadcast names call-4.
        // So the ended and not-ended checks below show which call the receiver acted on.
        Call busy = new Call("peer@test", "me@test", Call.CallType.P2P, Call.CallStreams.VIDEO, "test");
        busy.setSid("call-0");
        XMPPCallManager.shared().mCallList.add(busy);
        // a call coming in while another is active is rejected: it ends, the active one goes on
        Call second = new Call("other@test", "me@test", Call.CallType.P2P, Call.CallStreams.VIDEO, "test");
        second.setSid("call-4");
        XMPPCallManager.shared().mCallList.add(second);
        Bundle hub = new Bundle(); // the video service a sign-in keeps: the reject is sent to it
        hub.putString("xmpp_video_service", "hub." + ApiState.DOMAIN);
        AppConfig.instance.apply(hub);
        // The rejected call starts no screen.
        assertNull(callIn(app, "call-4"));
        assertTrue(second.isCallEnded());
        assertFalse(busy.isCallEnded());
        // Cleared so the later broadcasts meet no active call and differ only by role or status.
        XMPPCallManager.shared().mCallList.clear();

        // Same anchor role with status 0: no screen starts.
        ConfigPreferences.getInstance().putInt("anchor_status", 0);
        assertNull(callIn(app, "call-2"));

        // a user waiting for a match (role 101) is brought back to the match screen
        VCProto.UserInfo matcher = new VCProto.UserInfo();
        matcher.role = 101;
        SessionManager.getInstance().saveUserInfo(matcher);
        // Role 101 alone is not enough: without the waiting flag no screen starts.
        assertNull(callIn(app, "call-5"));
        // With the flag set, the call brings MiQcHomeActivity forward. The flag is cleared
        // afterwards so it does not carry into other tests.
        MiQcHomeActivity.setWaitingForMatch(app, true);
        assertEquals(MiQcHomeActivity.class.getName(), callIn(app, "call-6").getComponent().getClassName());
        MiQcHomeActivity.setWaitingForMatch(app, false);

        // Role 2 gets no ring even with anchor_status 1, so the status counts only together with
        // the anchor role.
        VCProto.UserInfo user = new VCProto.UserInfo();
        user.role = 2;
        SessionManager.getInstance().saveUserInfo(user);
        ConfigPreferences.getInstance().putInt("anchor_status", 1);
        assertNull(callIn(app, "call-3"));
    }

    /** The chat server ended the session for a sign-in elsewhere (the chat client posts it so): the conflict screen opens. */
    @Test
    public void aSignInElsewhereOpensTheConflictScreen() {
        MiApp app = (MiApp) RuntimeEnvironment.getApplication();
        // Posts a ConnectConflict event. Idling the main looper lets the app's subscriber start
        // the conflict screen.
        androidx.activity.n_2.D().source().onNext(new Event(EventType.ConnectConflict));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MiConnectConflictActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStartAfterAnUpgradeDropsTheCachedConfigAndRecordsTheVersion() throws Exception {
        MiApp app = (MiApp) RuntimeEnvironment.getApplication();
        // A stored version code of 34, below the 35 that onCreate records, makes this start an
        // upgrade. The tab config is set so its clearing can be seen.
        ConfigPreferences.getInstance().putInt("app_version_code", 34);
        ConfigPreferences.getInstance().putString("home_tab_config", "[\"match\"]");
        // Nulling the singleton makes getInstance create a new one for this test.
        CacheFiles.instance = null;
        // where the API client keeps the control center's answer
        File cached = new File(CacheFiles.getInstance().cacheDir, CacheFiles.md5Hex(ApiClient.CONTROL_CENTER_RESPONSE));
        // The file must not exist yet; the empty file it creates plays the stale cached answer.
        assertEquals(true, cached.createNewFile());

        // Robolectric already ran onCreate when it created the application; this second run reads
        // the preferences preset above.
        app.onCreate();

        assertEquals(35, ConfigPreferences.getInstance().readInt("app_version_code"));
        assertEquals("", ConfigPreferences.getInstance().readString("home_tab_config"));
        // the stale (empty) answer is gone; a stand-in running for other tests may have answered anew
        assertFalse(cached.exists() && cached.length() == 0);
    }

    @Test
    public void aFreshInstallKeepsItsConfigTurnsTheGameBadgeOffAndTheGreetingOn() {
        MiApp app = (MiApp) RuntimeEnvironment.getApplication();
        // Version code 0 makes a fresh install. Unlike the upgrade case, home_tab_config survives,
        // the game badge goes off and the greeting flag goes on.
        ConfigPreferences.getInstance().putInt("app_version_code", 0);
        ConfigPreferences.getInstance().putBoolean("need_show_game_red_badge", true);
        ConfigPreferences.getInstance().putString("home_tab_config", "[\"match\"]");

        app.onCreate();

        assertEquals(35, ConfigPreferences.getInstance().readInt("app_version_code"));
        assertEquals("[\"match\"]", ConfigPreferences.getInstance().readString("home_tab_config"));
        assertFalse(ConfigPreferences.getInstance().readBoolean("need_show_game_red_badge"));
        assertTrue(ConfigPreferences.getInstance().readBoolean("need_show_greet_anchor_function"));
    }
}
