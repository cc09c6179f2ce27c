package com.galtavik.happy;

import app.analytics.AnalyticsEvents;
import app.common.AppHelper;
import app.common.CallState;

import android.content.Context;
import android.content.Intent;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.galtavik.happy.module.live.MiLiveActivity;

/**
 * Runs on the main thread and opens the live screen in ringing state for an incoming call.
 */
public final class LiveCallLauncher implements Runnable {
    public final MiApp app;
    public final String callId;

    public LiveCallLauncher(MiApp app, String id) {
        this.app = app;
        this.callId = id;
    }

    @Override
    public void run() {
        Call temp = null;
        try {
            // Uses the call ID saved in MiApp.pendingCallId, which can differ from callId; a
            // lookup error only skips the source tag.
            temp = XMPPCallManager.shared().getCallById(MiApp.pendingCallId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (temp != null) {
            temp.setSource("fcm");
        }
        // Cleared on every run, so a saved ID tags at most one call.
        MiApp.pendingCallId = null;

        AnalyticsEvents.trackCallIn(callId
                , "app_receiver"
                , AppHelper.getCallSourceById(callId)
                , "online");
        Context context = app.getApplicationContext();
        Intent intent = new Intent(context, MiLiveActivity.class);
        intent.putExtra("EXTRA_CALL_STREAMS", "VIDEO");
        intent.putExtra("EXTRA_CONVER_STATE", CallState.RING);
        intent.putExtra("callid", callId);
        // NEW_TASK is needed because the activity is started from the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
