/*
 * Single callback reporting that a call ended, with its status, both user ids and a duration.
 */
package co.weldania.xmpp.webrtc.xmpp;

/**
 * Told when a person-to-person call ends: how (connected, cancelled, missed), between whom (this
 * side first) and, for a connected call, how long it lasted.
 */
public interface ICallManagerListener {
    void onCallEnded(XMPPCallManager.CallStatus status, String myId, String toId, long callTime);
}
