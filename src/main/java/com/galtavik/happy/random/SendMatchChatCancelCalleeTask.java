/*
 * Runnable posted 800 ms after a blocked match result is received.
 */
package com.galtavik.happy.random;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import app.model.MatchResult;

public final class SendMatchChatCancelCalleeTask implements Runnable {
    public final Call call;
    public final MatchResult matchResult;

    public SendMatchChatCancelCalleeTask(Call call, MatchResult matchResult) {
        this.call = call;
        this.matchResult = matchResult;
    }

    @Override
    public void run() {
        // Sends a match-chat cancel for the prepared call, addressed to the match result's callee.
        XMPPCallManager.shared().sendMatchChatCancel(call, matchResult.callee);
    }
}
