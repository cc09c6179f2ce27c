package org.webrtc;

/** Stand-in for WebRTC's stats callback. */
public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}
