package com.galtavik.happy.module.live.fragment;

import com.galtavik.happy.utility.MainInfoListener;

/**
 * The peer's VIP chat request dialog answers here: accept or reject goes back to the call.
 */
public final class ConfirmLoginClickListener implements MainInfoListener<Boolean> {
    public final VideoChatFragment2 fragment;

    public ConfirmLoginClickListener(VideoChatFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Boolean accepted) {
        fragment.respondToVipChat(accepted);
    }
}
