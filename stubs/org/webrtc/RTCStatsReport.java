package org.webrtc;

import java.util.Map;

/** Stand-in for WebRTC's stats report: a time stamp and named values. */
public class RTCStatsReport {
    private final long timestampUs;
    /**
     * Values are plain Objects here; WebRTC's map holds RTCStats.
     */
    private final Map<String, Object> members;

    RTCStatsReport(long timestampUs, Map<String, Object> members) {
        this.timestampUs = timestampUs;
        this.members = members;
    }

    public long getTimestampUs() {
        return timestampUs;
    }

    public Map<String, Object> getStatsMap() {
        return members;
    }

    @Override
    public String toString() {
        return "{ timestampUs: " + timestampUs + ", stats: " + members + " }";
    }
}
