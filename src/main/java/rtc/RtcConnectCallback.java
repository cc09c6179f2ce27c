package rtc;

import signaling.SignalingClient;

/**
 * The client's side of joining the call's signalling channel: once joined the call is told it
 * can publish; a failed join is an RTC error.
 */
public final class RtcConnectCallback implements SignalingClient.Callback {
    public final RtcClient client;

    public RtcConnectCallback(RtcClient client) {
        this.client = client;
    }

    @Override
    public void onSuccess(String peerId) {
        client.handler.post(new Runnable() {
            @Override
            public void run() {
                RtcClient.EventListener listener = client.eventListener;
                if (listener != null) {
                    listener.onRtcConnected();
                }
            }
        });
    }

    @Override
    public void onFailure(final String error) {
        client.handler.post(new Runnable() {
            @Override
            public void run() {
                RtcClient.EventListener listener = client.eventListener;
                if (listener != null) {
                    listener.onRtcError("signaling: " + error);
                }
            }
        });
    }
}
