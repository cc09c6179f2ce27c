/*
 * Wraps a join callback. On success, targetId is set at once on the caller's thread, while the
 * wrapped success is queued on the peer's executor. Failures pass straight through on the caller's
 * thread. A null wrapped callback is skipped in both cases.
 */
package com.galtavik.apprtc;

import signaling.SignalingClient;

/** The peer's join of the signalling channel: the joined channel names the other side. */
public final class RtcSignalCallback implements SignalingClient.Callback {
    public final RtcPeer peer;
    public final SignalingClient.Callback callback;

    public RtcSignalCallback(RtcPeer peer, SignalingClient.Callback callback) {
        this.peer = peer;
        this.callback = callback;
    }

    @Override
    public void onSuccess(final String peerId) {
        peer.targetId = peerId;
        if (callback != null) {
            // after the peer's connection is made: its connect task was queued before the join
            peer.executor.execute(() -> callback.onSuccess(peerId));
        }
    }

    @Override
    public void onFailure(String error) {
        if (callback != null) {
            callback.onFailure(error);
        }
    }
}
