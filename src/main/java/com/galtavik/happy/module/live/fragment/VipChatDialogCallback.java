package com.galtavik.happy.module.live.fragment;

import co.weldania.xmpp.webrtc.xmpp.XMPPCallManager;

import com.galtavik.happy.utility.MainInfoListener;

/**
 * The VIP chat invite dialog answers here: an invite sends the request to the peer and marks it
 * pending until the peer accepts or rejects; a cancel sends nothing.
 */
public final class VipChatDialogCallback implements MainInfoListener<Boolean> {
    public final VideoChatFragment2 fragment;

    public VipChatDialogCallback(VideoChatFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean invite) {
        if (invite) {
            fragment.vipRequestPending = true;
            XMPPCallManager.shared().requestVipChat(fragment.getCallSid());
        }
    }
}
