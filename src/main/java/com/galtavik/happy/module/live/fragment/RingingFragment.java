/*
 * Ringing variant of the simulated incoming call. After the base class fills the contact, story,
 * step and source fields, it sets "story_cancel" and "story_timeout" as the reasons for cancelling
 * and timing out, and sends analytics for the ring being shown and for the answer tap.
 */
package com.galtavik.happy.module.live.fragment;

import account.SessionManager;
import app.analytics.AnalyticsEvents;

import androidx.collection.ArrayMap;

public class RingingFragment extends FakeConnectingFragment {

    @Override
    public final void readArguments() {
        // Must run first, because the event below reads the fields the base method fills. The base
        // class calls readArguments only when arguments exist, so without arguments no ring event
        // is sent.
        super.readArguments();
        cancelEvent = "story_cancel";
        timeoutEvent = "story_timeout";

        String contactJid = this.contactJid, storyId = this.storyId, source = this.source;
        int step = this.step;

        ArrayMap<String, String> params = AnalyticsEvents.newCommonParams();
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", contactJid);
        params.put("story_id", storyId);
        params.put("step", String.valueOf(step));
        params.put("source", source);
        AnalyticsEvents.sendEvent("event_video_chat_ring_show", params);
    }

    /**
     * The base class calls this just before startConnecting when the ringing animation is tapped.
     * It only records the tap.
     */
    @Override
    public final void onAnswerClicked() {
        String contactJid = this.contactJid, storyId = this.storyId, source = this.source;
        int step = this.step;

        ArrayMap<String, String> params = AnalyticsEvents.newCommonParams();
        params.put("jid", SessionManager.getCurrentJid());
        params.put("target_jid", contactJid);
        params.put("story_id", storyId);
        params.put("step", String.valueOf(step));
        params.put("source", source);
        AnalyticsEvents.sendEvent("event_videochat_connect_click_answer", params);
    }
}
