/*
 * Forwards a Boolean result to the held VideoChatFragment2's respondToVipChat. A non-Boolean
 * result throws at the cast.
 */
package com.galtavik.happy.module.live.fragment;

import com.galtavik.happy.utility.MainInfoListener;

public final class ToggleCallback implements MainInfoListener {
    public final VideoChatFragment2 fragment;

    public ToggleCallback(VideoChatFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object data) {
        Boolean result = (Boolean) data;
        fragment.respondToVipChat(result);
    }
}
