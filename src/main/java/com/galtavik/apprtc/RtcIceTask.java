/*
 * When run, applies the peer's peerOptions as its ICE servers. It does nothing until both the
 * connection and the options exist.
 */
package com.galtavik.apprtc;

/** Gives the peer's connection the ICE servers of the call. */
public final class RtcIceTask implements Runnable {
    public final RtcPeer peer;

    public RtcIceTask(RtcPeer peer) {
        this.peer = peer;
    }

    @Override
    public void run() {
        peer.applyIceServers();
    }
}
