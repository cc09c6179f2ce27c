/*
 * Handles a hangup the user starts in a VideoChatFragment. It gathers the contact, the seconds
 * since the presenter's start time, the anchor status, root, grade and superstar level into an
 * "event_video_hangup" analytics event. It then marks the fragment's eventParams with error reason
 * "initiative" and ends the call with terminateCall(false).
 */
package com.galtavik.happy.module.live.fragment;

import app.model.AnchorStatus;
import app.analytics.AnalyticsEvents;
import app.common.AppHelper;
import app.params.EventParams;
import com.galtavik.happy.MiApp;

public final class HangupReportTask implements Runnable {

    public final VideoChatFragment fragment;

    public HangupReportTask(VideoChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        final VideoChatFragment fragment = this.fragment;
        // A missing remote user leaves the gender as an empty string rather than failing.
        String genderStr = fragment.remoteUser != null ? fragment.remoteUser.getGenderStr() : "";
        String jid = fragment.contactId;
        long elapsedSeconds = AppHelper.elapsedSecondsSince(fragment.presenter.startTime);
        AnchorStatus anchorStatus = fragment.anchorStatus;
        String root = fragment.getRoot();
        int anchorGrade = fragment.anchorGrade;
        int superstarLevel = fragment.superstarLevel;

        EventParams params = com.google.android.gms.measurement.internal.a_2.c("star_jid", jid, "reason", "initiative");
        params.put("duration", String.valueOf(elapsedSeconds));
        params.put("anchor_status", AnalyticsEvents.anchorStatusText(anchorStatus));
        params.put("root", root);
        params.put("anchor_grade", String.valueOf(anchorGrade));
        params.put("superstar", String.valueOf(superstarLevel));
        // The match fields are added only while MiApp.instance.isReady is true.
        if (MiApp.instance.isReady) {
            params.put("connect_type", "match");
            params.put("match_gender", genderStr);
        }
        AnalyticsEvents.sendEvent("event_video_hangup", params);
        // The reason is stored in the fragment's eventParams before terminateCall is invoked.
        fragment.eventParams.put("error_reason", "initiative");
        fragment.terminateCall(false);
    }
}
