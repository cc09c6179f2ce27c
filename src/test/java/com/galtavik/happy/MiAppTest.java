package com.galtavik.happy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import account.SessionManager;
import app.prefs.ConfigPreferences;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.galtavik.happy.module.api.ApiClient;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.module.live.MiLiveActivity;
import com.galtavik.happy.utility.CacheFiles;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** MiApp's start: the incoming-call receiver it registers, and the cleanup after a version change. */
@RunWith(RobolectricTestRunner.class)
public class MiAppTest {

    private static Intent callIn(MiApp app, String sid) {
        app.sendBroadcast(new Intent("com.galtavik.rtc_action_callin").putExtra("call_sid", sid));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anIncomingCallRingsOnlyForAnAnchorWhoIsOnlineAndFree() {
        MiApp app = (MiApp) RuntimeEnvironment.getApplication();
        XMPPCallManager.shared().mCallList.clear();
        VCProto.UserInfo anchor = new VCProto.UserInfo();
        anchor.role = 1;
        SessionManager.getInstance().saveUserInfo(anchor);
        ConfigPreferences.getInstance().putInt("anchor_status", 1);

        Intent ring = callIn(app, "call-1");
        assertEquals(MiLiveActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals("call-1", ring.getStringExtra("callid"));

        Call busy = new Call("peer@test", "me@test", Call.CallType.P2P, Call.CallStreams.VIDEO, "test");
        busy.setSid("call-0");
        XMPPCallManager.shared().mCallList.add(busy);
        assertNull(callIn(app, "call-4"));
        XMPPCallManager.shared().mCallList.clear();

        ConfigPreferences.getInstance().putInt("anchor_status", 0);
        assertNull(callIn(app, "call-2"));

        VCProto.UserInfo user = new VCProto.UserInfo();
        user.role = 2;
        SessionManager.getInstance().saveUserInfo(user);
        ConfigPreferences.getInstance().putInt("anchor_status", 1);
        assertNull(callIn(app, "call-3"));
    }

    @Test
    @Config(application = Application.class)
    public void aStartAfterAnUpgradeDropsTheCachedConfigAndRecordsTheVersion() throws Exception {
        Application host = RuntimeEnvironment.getApplication();
        ConfigPreferences.instance = new ConfigPreferences(host);
        ConfigPreferences.getInstance().putInt("app_version_code", 34);
        ConfigPreferences.getInstance().putString("home_tab_config", "[\"match\"]");
        MiApp app = new MiApp();
        app.attachBaseContext(host);
        CacheFiles.instance = null;
        // where the API client keeps the control center's answer
        File cached = new File(CacheFiles.getInstance().cacheDir, CacheFiles.md5Hex(ApiClient.CONTROL_CENTER_RESPONSE));
        assertEquals(true, cached.createNewFile());

        app.onCreate();

        assertEquals(35, ConfigPreferences.getInstance().readInt("app_version_code"));
        assertEquals("", ConfigPreferences.getInstance().readString("home_tab_config"));
        // the stale (empty) answer is gone; a stand-in running for other tests may have answered anew
        assertFalse(cached.exists() && cached.length() == 0);
    }
}
