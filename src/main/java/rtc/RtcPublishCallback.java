package rtc;

import com.galtavik.apprtc.RtcPeer;

/** Passes the outcome of publishing the local stream to the call. */
public final class RtcPublishCallback implements RtcPeer.PublishCallback {
    public final RtcClient client;

    public RtcPublishCallback(RtcClient client) {
        this.client = client;
    }

    @Override
    public void onPublished(final boolean success, final String error) {
        client.handler.post(new Runnable() {
            @Override
            public void run() {
                RtcClient.EventListener listener = client.eventListener;
                if (listener != null) {
                    listener.onPublishResult(success, error);
                }
            }
        });
    }
}
