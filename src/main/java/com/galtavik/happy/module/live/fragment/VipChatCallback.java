package com.galtavik.happy.module.live.fragment;

import app.analytics.AnalyticsEvents;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.utility.MainInfoListener;

/**
 * Handles the user's answer to the VIP-chat prompt. On true it checks coins and, if that check
 * lets it through, sends the VIP chat request for the current call and records the invite.
 */
public final class VipChatCallback implements MainInfoListener {
    public final VideoChatFragment2 fragment;

    public VipChatCallback(VideoChatFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object data) {
        Boolean result = (Boolean) data;
        // A false answer does nothing. A null result would throw when it is unboxed.
        if (result) {
            VideoChatFragment2 f = fragment;
            VCProto.UnitPrice price = f.presenter.unitPrice;
            // The user needs the normal per-call video price plus the VIP surcharge, for example
            // 60 + 40 = 100 coins.
            int neededCoins = price.videoChatPrice + price.vipChatPrice;
            // The request goes out only when handleCustomEvent returns false. In that case the
            // pending flag is set so the fragment knows an invite is outstanding.
            if (!f.handleCustomEvent(neededCoins, "vip_chat_insufficient")) {
                XMPPCallManager.shared().requestVipChat(f.getCallSid());
                f.vipRequestPending = true;
                AnalyticsEvents.trackSourceTargetEvent("event_vip_chat_invite_request",
                        f.contactId, f.sourceTag);
            }
        }
    }
}
