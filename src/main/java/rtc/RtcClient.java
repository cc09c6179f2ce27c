/*
 * Holds one call's WebRTC side. The constructor starts a HandlerThread named "RtcClient" with its
 * Handler, and sets the offer constraints to receive audio and video. peerListener takes the
 * peer's events, attaches the remote video track to each registered sink, updates the state, and
 * posts each event to the handler thread, where the current eventListener is read and called.
 * createPeerConnectionFactory must run before a peer is built from peerSettings. dispose closes
 * the peer and the signalling, clears the sinks and quits the thread.
 */
package rtc;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.galtavik.apprtc.RtcMediaHolder;
import com.galtavik.apprtc.RtcPeer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.RendererCommon;

import signaling.SignalingClient;

/**
 * One call's RTC side: the peer that talks to the other side over the call's signalling channel,
 * the remote video sinks, and the state the call reads. What happens on the peer reaches the
 * call through eventListener, on this client's own thread.
 */
public class RtcClient implements RendererCommon.RendererEvents {

    public enum RtcState {
        IDLE,
        CONNECTING,
        CONNECTED,
        DISCONNECTED
    }

    /** The remote video's first frame is on screen. */
    public interface FirstFrameListener {
        void onFirstFrameRendered();
    }

    /** What the call hears of its RTC side. */
    public interface EventListener {
        /** The signalling channel is joined: the local stream can be published. */
        void onRtcConnected();

        void onPublishResult(boolean success, String error);

        void onStreamAdded();

        /** Media flows both ways. */
        void onCallEstablished();

        void onRtcError(String reason);
    }

    public final Context context;
    public final EglBase eglBase;
    public final HandlerThread thread;
    public final Handler handler;
    /**
     * state and connected are volatile, so a write such as onConnected's is seen by readers on
     * other threads.
     */
    public volatile RtcState state = RtcState.IDLE;
    public volatile boolean connected;
    public FirstFrameListener firstFrameListener;
    /**
     * Each posted Runnable reads eventListener once into a local, so a listener set to null after
     * the check is never called through a null reference.
     */
    public volatile EventListener eventListener;
    public RtcPeer.ProcessorChain processor;
    public RtcPeer.Settings peerSettings;
    public final MediaConstraints connectParams = new MediaConstraints();
    public ArrayList peerOptions = RtcMediaHolder.instance.iceServers;
    public SignalingClient signalingClient;
    public RtcPeer peer;
    public final RtcPeer.VideoSink remoteSink = new RtcPeer.VideoSink();
    /**
     * CopyOnWriteArrayList lets onStreamAdded iterate while sinks are added or cleared elsewhere,
     * without a ConcurrentModificationException.
     */
    public final List<RtcPeer.VideoSink> remoteSinks = new CopyOnWriteArrayList<>();

    public final RtcPeer.EventListener peerListener = new RtcPeer.EventListener() {
        @Override
        public void onStreamAdded(MediaStream stream) {
            // The remote camera goes to every remote sink; the call hears of it after.
            if (!stream.videoTracks.isEmpty()) {
                for (RtcPeer.VideoSink sink : remoteSinks) {
                    // Only the first video track goes to the sinks. A stream without video skips
                    // the sinks but still reports onStreamAdded.
                    stream.videoTracks.get(0).addSink(sink);
                }
            }
            // The call is told on the client's thread, not the caller's; the sinks were already
            // attached before the post.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    EventListener listener = eventListener;
                    if (listener != null) {
                        listener.onStreamAdded();
                    }
                }
            });
        }

        @Override
        public void onConnected() {
            // state and connected are set on the calling thread before the post, so a reader sees
            // CONNECTED before onCallEstablished arrives.
            state = RtcState.CONNECTED;
            connected = true;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    EventListener listener = eventListener;
                    if (listener != null) {
                        listener.onCallEstablished();
                    }
                }
            });
        }

        @Override
        public void onError(final String reason) {
            // reason is final so the Runnable can capture it. An error changes neither state nor
            // connected.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    EventListener listener = eventListener;
                    if (listener != null) {
                        listener.onRtcError(reason);
                    }
                }
            });
        }
    };

    public RtcClient(Context context, EglBase eglBase) {
        this.context = context;
        this.eglBase = eglBase;
        this.thread = new HandlerThread("RtcClient");
        this.thread.start();
        this.handler = new Handler(thread.getLooper());
        connectParams.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"));
        connectParams.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"));
    }

    /** Makes the settings every peer of this client is built with; runs on the client's thread. */
    public void createPeerConnectionFactory() {
        // Reads the shared factory and the current processor; a processor set after this call is
        // not in peerSettings.
        peerSettings = new RtcPeer.Settings(RtcMediaHolder.instance.getFactory(), processor, this);
    }

    /** Closes the peer, leaves the signalling channel and ends the client's thread. */
    public void dispose() {
        // peer and signalingClient are read into locals and set to null before closing, so nothing
        // reaches a closing object through the field. A second dispose finds nulls and skips both.
        RtcPeer current = peer;
        peer = null;
        if (current != null) {
            current.close();
        }
        SignalingClient signaling = signalingClient;
        signalingClient = null;
        if (signaling != null) {
            signaling.disconnect();
        }
        remoteSinks.clear();
        connected = false;
        state = RtcState.DISCONNECTED;
        // quitSafely lets messages that are already due run before the looper stops. Events posted
        // afterwards are dropped, so after dispose no listener call follows except those already
        // queued.
        thread.quitSafely();
    }

    @Override
    public void onFirstFrameRendered() {
        // The listener is read into a local and called directly, not posted to the handler, so it
        // runs on the thread the renderer calls from.
        FirstFrameListener listener = firstFrameListener;
        if (listener != null) {
            listener.onFirstFrameRendered();
        }
    }

    @Override
    public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {
    }
}
