/*
 * Handles match-result events for MiQCWaitingService. A match with a blocked user is dropped by
 * sending a cancel to the other side. Success and timeout results are recorded in analytics with
 * the time elapsed since service.lastMatchTime.
 */
package com.galtavik.happy.random;

import android.text.TextUtils;

import androidx.activity.n_2;

import co.weldania.xmpp.webrtc.xmpp.Call;

import account.SessionManager;

import app.analytics.AnalyticsEvents;

import events.Event;
import events.EventType;

import io.reactivex.functions.Consumer;
import app.model.MatchResult;


public final class MatchResultConsumer implements Consumer {
    public final MiQCWaitingService service;

    public MatchResultConsumer(MiQCWaitingService service) {
        this.service = service;
    }

    @Override
    public void accept(Object o) throws Exception {
        Event event = (Event) o;

        // A result has arrived, so any queued 2003 message on the service handler is removed
        // before it can run.
        service.messageHandler.removeMessages(2003);
        MatchResult result = (MatchResult) event.payload;
        if (result != null) {
            // check user has block or block by
            boolean isBlockOrBlockBy = false;
            // The block check runs only for a non-empty jid; a lookup exception is printed and
            // treated as not blocked.
            if (!TextUtils.isEmpty(result.jid)) {
                try {
                    isBlockOrBlockBy = n_2.m().isBlocked(result.jid);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (isBlockOrBlockBy) {
                service.messageHandler.sendEmptyMessage(2001);

                // cancel match result
                String myJid = n_2.x().getEntityID();
                String serverJid = result.caller;
                // Elapsed time is now minus service.lastMatchTime, so a match begun 4.2 s earlier
                // reports 4200 ms.
                AnalyticsEvents.trackQuickMatchResult(SessionManager.getInstance()
                                .getUserInfo().jid, result.jid, false,
                        System.currentTimeMillis() - service.lastMatchTime, "user_block");
                // When this client's entity id equals result.caller, the call is built as P2P
                // caller, otherwise as callee; either cancel task is posted 800 ms later.
                if (myJid != null && myJid.equals(serverJid)) {
                    Call call = new Call(myJid, result.jid, Call.CallType.P2P, Call.CallStreams.VIDEO, "");
                    call.setCallRole(Call.CallRole.P2P_CALLER);
                    service.messageHandler.postDelayed(new SendMatchChatCancelCallerTask(call, result), 800L);
                } else {
                    Call call = new Call(myJid, result.jid, Call.CallType.P2P, Call.CallStreams.VIDEO, "");
                    call.setCallRole(Call.CallRole.P2P_CALLEE);
                    service.messageHandler.postDelayed(new SendMatchChatCancelCalleeTask(call, result), 800L);
                }
                // Returning here keeps blocked matches out of the success and timeout tracking
                // below.
                return;
            }
        }

        // The only producer, MatchIQRequestHandler, always posts a MatchResult, so result is set.
        if ((EventType) event.type == EventType.MatchResult && result.status == MatchResult.MatchStatus.success) {
            // match success
            n_2.x().getEntityID();

            AnalyticsEvents.trackQuickMatchResult(SessionManager.getInstance()
                    .getUserInfo().jid, result.jid, true,
                    System.currentTimeMillis() - service.lastMatchTime, "normal");
        } else if (result.status == MatchResult.MatchStatus.unMatched && "timeout".equals(result.reason)) {
            // match time out
            AnalyticsEvents.trackQuickMatchResult(SessionManager.getInstance()
                    .getUserInfo().jid, "", false,
                    System.currentTimeMillis() - service.lastMatchTime, "time_out");
            service.messageHandler.sendEmptyMessage(2001);
        }
    }
}
