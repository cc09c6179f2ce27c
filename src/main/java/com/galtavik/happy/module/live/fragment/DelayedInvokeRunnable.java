/*
 * Posts a deferred call to the held WebRtcCallFragment's onCallPrepared when a handler or view
 * runs it.
 */
package com.galtavik.happy.module.live.fragment;

public final class DelayedInvokeRunnable implements Runnable {
    public final WebRtcCallFragment fragment;

    public DelayedInvokeRunnable(WebRtcCallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.onCallPrepared();
    }
}
