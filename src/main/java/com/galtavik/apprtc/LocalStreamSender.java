/*
 * When run, publishes on the client's current peer. If the peer or its connection does not exist
 * yet, the callback is told at once that publishing failed. Otherwise the peer reports later
 * through the same callback.
 */
package com.galtavik.apprtc;

import rtc.RtcClient;
import rtc.RtcPublishCallback;

/** Publishes the local stream on the client's peer; the outcome goes to the callback. */
public final class LocalStreamSender implements Runnable {
    public final RtcPublishCallback callback;

    public LocalStreamSender(RtcPublishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        RtcClient client = callback.client;
        RtcPeer peer = client.peer;
        if (peer == null || peer.peerConnection == null) {
            callback.onPublished(false, "no peer connection");
            return;
        }
        peer.publish(callback);
    }
}
