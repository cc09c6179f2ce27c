/*
 * Sends a match chat cancel for the given call to the result's fullCallee. handleMatchResult posts
 * it 500 ms after finding a blocked partner while the local user is callee.
 */
package com.galtavik.happy.random;

import co.weldania.xmpp.webrtc.xmpp.Call;
import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import app.model.MatchResult;

public final class MatchCancelCalleeTask implements Runnable {
  private final Call call;
  private final MatchResult result;

  public MatchCancelCalleeTask(Call call, MatchResult result) {
    this.call = call;
    this.result = result;
  }

  @Override
  public final void run() {
    XMPPCallManager.shared().sendMatchChatCancel(call, result.fullCallee);
  }
}
