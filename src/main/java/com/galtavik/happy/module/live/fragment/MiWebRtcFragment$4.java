/*
 * Receiver for the incoming-call broadcast. It either rejects the new call or hands its sid to the
 * WebRtcCallFragment, then normally stops the ordered broadcast from going further.
 */
package com.galtavik.happy.module.live.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.analytics.AnalyticsEvents;
import app.common.AppHelper;
import account.SessionManager;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

class MiWebRtcFragment$4 extends BroadcastReceiver {
    public final WebRtcCallFragment fragment;

    public MiWebRtcFragment$4(WebRtcCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!TextUtils.equals("com.galtavik.rtc_action_callin", intent.getAction())) {
            return;
        }

        String sid = intent.getStringExtra("call_sid");
        // Calls the manager says must be rejected are logged as call-ins with reason
        // anchor_connecting_with_other and refused, so the fragment never sees them.
        if (XMPPCallManager.shared().isNeedReject(sid)) {
            AnalyticsEvents.trackCallIn(sid, "web_rtc_fragment", AppHelper.getCallSourceById(sid), "anchor_connecting_with_other");
            XMPPCallManager.shared().sendCallReject(sid);
        } else {
            this.fragment.onCallSetup(sid);
        }

        // Role 101 lets the broadcast continue to lower-priority receivers; for any other role
        // abortBroadcast ends it here, whether the call was rejected or passed on.
        if (SessionManager.getInstance().getRole() == 101) return;

        abortBroadcast();
    }
}
