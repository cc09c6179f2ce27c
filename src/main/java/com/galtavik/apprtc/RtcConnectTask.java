/*
 * When run, calls peer.connect with the stored constraints. The peer keeps them for its later
 * createOffer and createAnswer calls.
 */
package com.galtavik.apprtc;

import org.webrtc.MediaConstraints;

/** Makes the peer's connection with the client's offer and answer constraints. */
public final class RtcConnectTask implements Runnable {
    public final RtcPeer peer;
    public final MediaConstraints constraints;

    public RtcConnectTask(RtcPeer peer, MediaConstraints constraints) {
        this.peer = peer;
        this.constraints = constraints;
    }

    @Override
    public void run() {
        peer.connect(constraints);
    }
}
