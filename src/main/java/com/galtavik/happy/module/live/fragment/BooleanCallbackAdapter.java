/*
 * Turns any MainInfoListener result, whatever its value, into a request that the owning
 * VideoChatFragment show its recharge view, passing along the stored key and the wrapped callback.
 */
package com.galtavik.happy.module.live.fragment;

import com.galtavik.happy.utility.MainInfoListener;

public final class BooleanCallbackAdapter implements MainInfoListener {
    public final VideoChatFragment owner;
    public final String key;
    public final MainInfoListener callback;

    public BooleanCallbackAdapter(VideoChatFragment videoChatFragment, String str, MainInfoListener rechargeCallback) {
        this.owner = videoChatFragment;
        this.key = str;
        this.callback = rechargeCallback;
    }

    @Override
    public void onResult(Object result) {
        this.owner.showRechargeView(this.callback, this.key);
    }
}
