/*
 * Adapts FakeConnectingFragment to an incoming call-back. readArguments sets its own cancel and
 * timeout event names, stores the resource name and sends a show event. onConnecting sends a
 * positive callback reply for contactJid and resourceName, and onReject sends a negative one
 * carrying the reason; both paths also record the result in analytics.
 */
package com.galtavik.happy.module.live.fragment;

import app.analytics.AnalyticsEvents;
import app.params.EventParams;
import account.SessionManager;
import com.galtavik.happy.module.api.ApiHelper;

public class CallBackFragment extends FakeConnectingFragment {
    /**
     * Set in readArguments and read by both reply paths, so readArguments must run before
     * onConnecting or onReject.
     */
    public String resourceName;

    @Override
    public final void onViewReady() {
        super.onViewReady();
    }

    @Override
    public final void readArguments() {
        super.readArguments();
        // These assignments come after the super call, so they replace any values it set for the
        // inherited event fields.
        cancelEvent = "call_back_cancel";
        timeoutEvent = "call_back_timeout";

        // getArguments() is dereferenced directly, so an arguments Bundle is required; a missing
        // "resource_name" key leaves resourceName null.
        resourceName = getArguments().getString("resource_name");
        String anchorJid = contactJid;
        EventParams params = AnalyticsEvents.newCommonParams();
        params.put("user_jid", SessionManager.getCurrentJid());
        params.put("anchor_jid", anchorJid);
        AnalyticsEvents.sendEvent("event_call_back_show", params);
    }

    @Override
    public final void onAnswerClicked() {
        androidx.activity.result.c_2.k("anchor_jid", contactJid, "event_call_back_answer_click");
    }

    @Override
    public final void onConnecting() {
        String anchorJid = contactJid;
        // On the accepting path the reason is passed as an empty string.
        ApiHelper.sendCallbackReply(anchorJid, resourceName, true, "");
        AnalyticsEvents.trackCallBackResult(anchorJid, "", true);
    }

    @Override
    public final void onReject(String reason) {
        String anchorJid = contactJid;
        ApiHelper.sendCallbackReply(anchorJid, resourceName, false, reason);
        AnalyticsEvents.trackCallBackResult(anchorJid, reason, false);
    }
}
