/*
 * A client drives one RtcPeer through tasks queued on the peer's single-thread executor: connect
 * makes the connection, applyIceServers sets the servers, and publish marks this side ready.
 * Messages from SignalingClient arrive on its thread and are re-queued on the executor, as are the
 * steps that follow setting a remote description. LocalDescriptionObserver and the
 * PeerConnection.Observer callbacks run on WebRTC's threads instead. The outcome goes to the
 * one-shot PublishCallback, which is cleared on first use, and to every EventListener, which may
 * hear several errors.
 */
package com.galtavik.apprtc;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.VideoFrame;

import signaling.SignalingClient;

/**
 * The call's peer-to-peer connection and the talk that sets it up. Both sides publish, then tell
 * each other they are ready ("chat-ready" with a random token); the side with the larger token
 * makes the offer, the other answers, and both pass on their candidates ("chat-signal"). Every
 * step runs on the peer's own executor, in the order it came.
 */
public class RtcPeer implements PeerConnection.Observer, SignalingClient.Observer {

    /** What a client builds each of its peers with. */
    public static final class Settings {
        public final PeerConnectionFactory factory;
        public final ProcessorChain processor;
        public final rtc.RtcClient client;

        public Settings(PeerConnectionFactory factory, ProcessorChain processor, rtc.RtcClient client) {
            this.factory = factory;
            this.processor = processor;
            this.client = client;
        }
    }

    public interface EventListener {
        void onStreamAdded(MediaStream stream);

        void onConnected();

        void onError(String reason);
    }

    public interface PublishCallback {
        void onPublished(boolean success, String error);
    }

    /** One step applied to each local description before it is set and sent. */
    public interface Processor {
        String process(String sdp);
    }

    /** Writes the line breaks SDP requires (CRLF) whatever the description was written with. */
    public static final class DefaultProcessor implements Processor {
        @Override
        public String process(String sdp) {
            // Folding CRLF to LF first stops an existing CRLF from becoming CR CR LF. For example,
            // "a\r\nb\n" becomes "a\nb\n" and then "a\r\nb\r\n".
            return sdp.replace("\r\n", "\n").replace("\n", "\r\n");
        }
    }

    /**
     * Applies its processors in the order given, each to the previous one's output; with no
     * processors it returns the text unchanged.
     */
    public static final class ProcessorChain implements Processor {
        public final List<Processor> processors = new ArrayList<>();

        public ProcessorChain(Processor... processors) {
            for (Processor processor : processors) {
                this.processors.add(processor);
            }
        }

        @Override
        public String process(String sdp) {
            for (Processor processor : processors) {
                sdp = processor.process(sdp);
            }
            return sdp;
        }
    }

    /** Hands each frame on to the renderer set now, if any. */
    public static final class VideoSink implements org.webrtc.VideoSink {
        /**
         * Volatile because setRenderer and onFrame may run on different threads. onFrame reads it
         * once into a local, so a null set between the check and the call never reaches the call.
         */
        private volatile org.webrtc.VideoSink target;

        public void setRenderer(org.webrtc.VideoSink target) {
            this.target = target;
        }

        @Override
        public void onFrame(VideoFrame frame) {
            org.webrtc.VideoSink sink = target;
            if (sink != null) {
                sink.onFrame(frame);
            }
        }
    }

    public final Settings settings;
    public final SignalingClient signalingClient;
    /**
     * One thread, so queued steps run one at a time in submission order; close shuts it down.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Copy-on-write, so the callback threads can iterate the list while listeners are added or
     * cleared.
     */
    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set when the signalling join succeeds; every send addresses it.
     */
    public volatile String targetId;
    public PeerConnection peerConnection;
    public MediaStream localStream;
    public MediaConstraints constraints;
    public Object peerConfig;
    public ArrayList peerOptions;
    public String remoteStreamType;
    /**
     * Random for each peer and compared with remoteToken to choose who offers. With token 9 here
     * and 4 remote, this side offers; with 4 here and 9 remote, it waits for the offer.
     */
    final long token = new Random().nextLong();
    /**
     * Null until the other side's chat-ready arrives; maybeOffer waits for it.
     */
    Long remoteToken;
    boolean published;
    /**
     * Limits the extra chat-ready to one.
     */
    boolean readyResent;
    /**
     * Set before createOffer, so a later chat-ready or publish cannot start a second offer.
     */
    boolean offered;
    /**
     * Makes the connected report happen only once.
     */
    boolean connected;
    PublishCallback publishCallback;
    /**
     * Candidates that arrived before a remote description was set; they are flushed once it is.
     */
    final List<IceCandidate> pendingCandidates = new ArrayList<>();

    public RtcPeer(Settings settings, SignalingClient signalingClient) {
        this.settings = settings;
        this.signalingClient = signalingClient;
        // Registered at once, so no message of the other side is missed.
        signalingClient.setObserver(this);
    }

    /** Makes the peer connection; runs first on the executor. */
    void connect(MediaConstraints constraints) {
        this.constraints = constraints;
        // Starts with no ICE servers; applyIceServers sets them afterwards.
        peerConnection = settings.factory.createPeerConnection(new PeerConnection.RTCConfiguration(new ArrayList<PeerConnection.IceServer>()), this);
        settings.client.state = rtc.RtcClient.RtcState.CONNECTING;
    }

    /** Takes the ICE servers given in peerOptions. */
    void applyIceServers() {
        if (peerConnection != null && peerOptions != null) {
            // The raw peerOptions list is copied into the new configuration, which replaces the
            // connection's previous one.
            peerConnection.setConfiguration(new PeerConnection.RTCConfiguration(new ArrayList<PeerConnection.IceServer>(peerOptions)));
        }
    }

    /** The local stream is on the connection: say so, and offer if it is this side's turn. */
    void publish(PublishCallback callback) {
        // The callback is stored first, so a failure inside sendReady already reaches it.
        publishCallback = callback;
        published = true;
        // The ready message goes before any offer, so the other side learns this side's token
        // first.
        sendReady();
        maybeOffer();
    }

    public void close() {
        // Cleanup is queued behind pending steps so they finish first. shutdown then refuses new
        // tasks, which onMessage catches.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                listeners.clear();
                if (peerConnection != null) {
                    peerConnection.dispose();
                    peerConnection = null;
                }
            }
        });
        executor.shutdown();
    }

    @Override
    public void onMessage(final String fromId, final String message) {
        try {
            // This runs on the signalling client's thread; parsing and every state change move to
            // the executor.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    handleMessage(message);
                }
            });
        } catch (java.util.concurrent.RejectedExecutionException ignore) {
            // closed
        }
    }

    void handleMessage(String message) {
        try {
            JSONObject json = new JSONObject(message);
            // optString gives "" for a missing type, so such messages match no branch and are
            // ignored.
            String type = json.optString("type");
            JSONObject data = json.optJSONObject("data");
            if ("stream-type".equals(type)) {
                // A missing data leaves the type null; a missing inner type gives "".
                remoteStreamType = data == null ? null : data.optString("type");
            } else if ("chat-ready".equals(type) && data != null) {
                // getLong throws on a missing token, which ends in fail below.
                remoteToken = data.getLong("token");
                // The other side may have been told of this side before it listened: tell it once
                // more, so it hears this side after its own news.
                if (published && !readyResent && token < remoteToken) {
                    readyResent = true;
                    sendReady();
                }
                // Called on every chat-ready; the guards in maybeOffer stop repeats from offering
                // twice.
                maybeOffer();
            } else if ("chat-signal".equals(type) && data != null) {
                String signalType = data.optString("type");
                if ("offer".equals(signalType) || "answer".equals(signalType)) {
                    // fromCanonicalForm maps "offer" or "answer" to the SDP type.
                    onRemoteDescription(new SessionDescription(SessionDescription.Type.fromCanonicalForm(signalType), data.getString("sdp")));
                } else if ("candidates".equals(signalType)) {
                    // optInt gives 0 when the line index is absent.
                    IceCandidate candidate = new IceCandidate(data.optString("sdpMid"), data.optInt("sdpMLineIndex"), data.getString("candidate"));
                    // A candidate cannot be added before a remote description exists, so it waits
                    // in pendingCandidates.
                    if (peerConnection == null || peerConnection.getRemoteDescription() == null) {
                        pendingCandidates.add(candidate);
                    } else {
                        peerConnection.addIceCandidate(candidate);
                    }
                }
            }
        } catch (JSONException e) {
            // A malformed message reports failure to the callback and listeners; the peer itself
            // stays open.
            fail("bad signal: " + e.getMessage());
        }
    }

    void maybeOffer() {
        // Offers only if this side has published, has not offered yet, knows the remote token,
        // holds a token that is not smaller, and has a connection.
        if (!published || offered || remoteToken == null || token < remoteToken || peerConnection == null) {
            return;
        }
        offered = true;
        peerConnection.createOffer(new LocalDescriptionObserver(), constraints);
    }

    void onRemoteDescription(final SessionDescription sdp) {
        // A description that arrives before connect or after close is dropped.
        if (peerConnection == null) {
            return;
        }
        peerConnection.setRemoteDescription(new SdpObserver() {
            @Override
            public void onCreateSuccess(SessionDescription description) {
            }

            @Override
            public void onSetSuccess() {
                // Moved back onto the executor because this runs on a WebRTC thread. Pending
                // candidates are flushed before any answer is created.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (IceCandidate candidate : pendingCandidates) {
                            peerConnection.addIceCandidate(candidate);
                        }
                        pendingCandidates.clear();
                        // Only a received offer needs an answer; a received answer completes the
                        // exchange.
                        if (sdp.type == SessionDescription.Type.OFFER) {
                            peerConnection.createAnswer(new LocalDescriptionObserver(), constraints);
                        }
                    }
                });
            }

            @Override
            public void onCreateFailure(String error) {
            }

            @Override
            public void onSetFailure(String error) {
                fail("remote description: " + error);
            }
        }, sdp);
    }

    /** Sets each description this side makes, then sends it. */
    final class LocalDescriptionObserver implements SdpObserver {
        /**
         * The processed description, kept from onCreateSuccess to onSetSuccess so the text sent is
         * exactly the text set.
         */
        SessionDescription local;

        @Override
        public void onCreateSuccess(SessionDescription description) {
            ProcessorChain processor = settings.processor;
            local = new SessionDescription(description.type,
                    processor == null ? description.description : processor.process(description.description));
            // This same observer receives the set result, so onSetSuccess below follows.
            peerConnection.setLocalDescription(this, local);
        }

        @Override
        public void onSetSuccess() {
            try {
                JSONObject data = new JSONObject();
                data.put("type", local.type.canonicalForm());
                data.put("sdp", local.description);
                // Sent as {type, sdp} inside chat-signal, the shape handleMessage reads.
                send("chat-signal", data);
            } catch (JSONException e) {
                fail(e.getMessage());
            }
        }

        @Override
        public void onCreateFailure(String error) {
            fail("create description: " + error);
        }

        @Override
        public void onSetFailure(String error) {
            fail("local description: " + error);
        }
    }

    /**
     * Sends {"type":"chat-ready","data":{"token":token}} to targetId.
     */
    void sendReady() {
        try {
            JSONObject data = new JSONObject();
            data.put("token", token);
            send("chat-ready", data);
        } catch (JSONException e) {
            fail(e.getMessage());
        }
    }

    void send(String type, JSONObject data) throws JSONException {
        JSONObject message = new JSONObject();
        message.put("type", type);
        message.put("data", data);
        signalingClient.sendMessage(message.toString(), targetId, null);
    }

    void fail(String reason) {
        // The callback is taken and cleared first so it hears only one outcome; listeners hear
        // every failure.
        PublishCallback callback = publishCallback;
        publishCallback = null;
        if (callback != null) {
            callback.onPublished(false, reason);
        }
        for (EventListener listener : listeners) {
            listener.onError(reason);
        }
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState newState) {
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        // The connected flag makes this fire once; a later CONNECTED is ignored.
        if (newState == PeerConnection.IceConnectionState.CONNECTED && !connected) {
            connected = true;
            PublishCallback callback = publishCallback;
            publishCallback = null;
            if (callback != null) {
                callback.onPublished(true, null);
            }
            for (EventListener listener : listeners) {
                listener.onConnected();
            }
        } else if (newState == PeerConnection.IceConnectionState.FAILED) {
            fail("ice failed");
        }
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
    }

    @Override
    public void onIceCandidate(IceCandidate candidate) {
        // Each local candidate is sent at once as a chat-signal of type "candidates", in the
        // fields handleMessage reads.
        try {
            JSONObject data = new JSONObject();
            data.put("type", "candidates");
            data.put("candidate", candidate.sdp);
            data.put("sdpMid", candidate.sdpMid);
            data.put("sdpMLineIndex", candidate.sdpMLineIndex);
            send("chat-signal", data);
        } catch (JSONException e) {
            fail(e.getMessage());
        }
    }

    @Override
    public void onAddStream(MediaStream stream) {
        // The remote stream is handed to every listener as WebRTC reports it.
        for (EventListener listener : listeners) {
            listener.onStreamAdded(stream);
        }
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
    }
}
