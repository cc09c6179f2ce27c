package app.rtc;

import callback.ResultCallback;

import org.webrtc.RTCStatsCollectorCallback;
import org.webrtc.RTCStatsReport;

import rtc.RtcClient;

/** Hands a peer connection's stats report, as text, to the callback on the client's thread. */
public final class StatsReportObserver implements RTCStatsCollectorCallback {
    public final RtcClient client;
    public final ResultCallback<String> callback;

    public StatsReportObserver(RtcClient client, ResultCallback<String> callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onStatsDelivered(final RTCStatsReport report) {
        client.handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(report.toString());
            }
        });
    }
}
