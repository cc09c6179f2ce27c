package org.webrtc;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for WebRTC's peer connection (no media engine): it keeps the offer/answer state
 * machine, writes the local streams into its SDP and reads the remote ones from the peer's, makes
 * one loopback host candidate once its local description is set, and counts ICE as connected
 * when both descriptions are set and a remote candidate came in; then each remote video track
 * hands one frame to its sinks. Callbacks run on the connection's own signalling thread.
 */
public class PeerConnection {
    private static final String TAG = "PeerConnection";

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_REMOTE_OFFER, CLOSED }

    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public static class IceServer {
        public final String uri;
        public final String username;
        public final String password;

        public IceServer(String uri, String username, String password) {
            this.uri = uri;
            this.username = username;
            this.password = password;
        }

        @Override
        public String toString() {
            return uri;
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);
    }

    private static final Pattern MSID = Pattern.compile("^a=msid:(\\S+) (\\S+) (audio|video)$", Pattern.MULTILINE);

    private final Observer observer;
    private final ExecutorService signalingThread = Executors.newSingleThreadExecutor();
    private final List<MediaStream> localStreams = new ArrayList<>();
    private final Map<String, MediaStream> remoteStreams = new LinkedHashMap<>();
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    private final Random random = new Random();
    private List<IceServer> iceServers;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private SignalingState signalingState = SignalingState.STABLE;
    private IceConnectionState iceState = IceConnectionState.NEW;
    private boolean gathered;

    PeerConnection(RTCConfiguration configuration, Observer observer) {
        this.iceServers = configuration == null ? new ArrayList<IceServer>() : configuration.iceServers;
        this.observer = observer;
    }

    public synchronized boolean setConfiguration(RTCConfiguration configuration) {
        this.iceServers = configuration.iceServers;
        return true;
    }

    public synchronized boolean addStream(MediaStream stream) {
        if (signalingState == SignalingState.CLOSED || localStreams.contains(stream)) {
            return false;
        }
        return localStreams.add(stream);
    }

    public synchronized void removeStream(MediaStream stream) {
        localStreams.remove(stream);
    }

    public void createOffer(final SdpObserver sdpObserver, MediaConstraints constraints) {
        final String error;
        final SessionDescription sdp;
        synchronized (this) {
            error = signalingState == SignalingState.CLOSED ? "closed"
                    : signalingState == SignalingState.HAVE_REMOTE_OFFER ? "have a remote offer" : null;
            sdp = error == null ? new SessionDescription(SessionDescription.Type.OFFER, writeSdp()) : null;
        }
        post(() -> {
            if (error != null) sdpObserver.onCreateFailure(error);
            else sdpObserver.onCreateSuccess(sdp);
        });
    }

    public void createAnswer(final SdpObserver sdpObserver, MediaConstraints constraints) {
        final String error;
        final SessionDescription sdp;
        synchronized (this) {
            error = signalingState != SignalingState.HAVE_REMOTE_OFFER ? "no remote offer" : null;
            sdp = error == null ? new SessionDescription(SessionDescription.Type.ANSWER, writeSdp()) : null;
        }
        post(() -> {
            if (error != null) sdpObserver.onCreateFailure(error);
            else sdpObserver.onCreateSuccess(sdp);
        });
    }

    public void setLocalDescription(final SdpObserver sdpObserver, final SessionDescription sdp) {
        final String error;
        synchronized (this) {
            error = apply(sdp, true);
        }
        post(() -> {
            if (error != null) {
                sdpObserver.onSetFailure(error);
                return;
            }
            sdpObserver.onSetSuccess();
            observer.onSignalingChange(signalingState);
            gather();
        });
    }

    public void setRemoteDescription(final SdpObserver sdpObserver, final SessionDescription sdp) {
        final String error;
        final List<MediaStream> added = new ArrayList<>();
        synchronized (this) {
            error = apply(sdp, false);
            if (error == null) {
                Matcher m = MSID.matcher(sdp.description);
                while (m.find()) {
                    MediaStream stream = remoteStreams.get(m.group(1));
                    if (stream == null) {
                        stream = new MediaStream(m.group(1));
                        remoteStreams.put(m.group(1), stream);
                        added.add(stream);
                    }
                    if ("video".equals(m.group(3))) stream.addTrack(new VideoTrack(m.group(2)));
                    else stream.addTrack(new AudioTrack(m.group(2)));
                }
            }
        }
        post(() -> {
            if (error != null) {
                sdpObserver.onSetFailure(error);
                return;
            }
            sdpObserver.onSetSuccess();
            observer.onSignalingChange(signalingState);
            for (MediaStream stream : added) {
                observer.onAddStream(stream);
            }
            checkConnected();
        });
    }

    public boolean addIceCandidate(IceCandidate candidate) {
        synchronized (this) {
            if (signalingState == SignalingState.CLOSED || remoteDescription == null) {
                return false;
            }
            remoteCandidates.add(candidate);
        }
        post(this::checkConnected);
        return true;
    }

    public void getStats(final RTCStatsCollectorCallback callback) {
        // The report carries these few state values rather than the per-object RTCStats entries,
        // such as transports, candidate pairs and RTP streams, that WebRTC collects.
        final Map<String, Object> members = new LinkedHashMap<>();
        synchronized (this) {
            members.put("signalingState", signalingState.name());
            members.put("iceConnectionState", iceState.name());
            members.put("localStreams", localStreams.size());
            members.put("remoteStreams", remoteStreams.size());
            members.put("remoteCandidates", remoteCandidates.size());
            members.put("iceServers", String.valueOf(iceServers));
        }
        final long now = System.currentTimeMillis() * 1000;
        post(() -> callback.onStatsDelivered(new RTCStatsReport(now, members)));
    }

    public synchronized SessionDescription getLocalDescription() {
        return localDescription;
    }

    public synchronized SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    public synchronized SignalingState signalingState() {
        return signalingState;
    }

    public synchronized IceConnectionState iceConnectionState() {
        return iceState;
    }

    public void close() {
        synchronized (this) {
            if (signalingState == SignalingState.CLOSED) {
                return;
            }
            signalingState = SignalingState.CLOSED;
            iceState = IceConnectionState.CLOSED;
        }
        post(() -> {
            observer.onSignalingChange(SignalingState.CLOSED);
            observer.onIceConnectionChange(IceConnectionState.CLOSED);
        });
    }

    public void dispose() {
        // Local streams stay undisposed, where WebRTC's dispose also removes and disposes each
        // stream added with addStream.
        close();
        signalingThread.shutdown();
    }

    /** Moves the offer/answer state; returns the error, or null when the description is taken. */
    private String apply(SessionDescription sdp, boolean local) {
        if (sdp == null || sdp.description == null || !sdp.description.startsWith("v=0")) {
            return "malformed description";
        }
        boolean offer = sdp.type == SessionDescription.Type.OFFER;
        SignalingState from = signalingState;
        SignalingState to;
        if (offer && from == SignalingState.STABLE) {
            to = local ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.HAVE_REMOTE_OFFER;
        } else if (!offer && from == (local ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.HAVE_LOCAL_OFFER)) {
            to = SignalingState.STABLE;
        } else {
            return "cannot set " + (local ? "local " : "remote ") + sdp.type.canonicalForm() + " in state " + from;
        }
        signalingState = to;
        if (local) localDescription = sdp;
        else remoteDescription = sdp;
        Logging.d(TAG, (local ? "local " : "remote ") + sdp.type.canonicalForm() + " set, state " + to);
        return null;
    }

    private String writeSdp() {
        // Only the session lines and one msid line per local track are written, with no m=
        // sections, codecs, ICE credentials or fingerprint as WebRTC writes. The constraints
        // passed to createOffer and createAnswer, such as OfferToReceiveAudio, change nothing
        // here.
        StringBuilder sdp = new StringBuilder("v=0\r\no=- ")
                .append(Math.abs(random.nextLong())).append(" 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (MediaStream stream : localStreams) {
            for (AudioTrack track : stream.audioTracks) {
                sdp.append("a=msid:").append(stream.getId()).append(' ').append(track.id()).append(" audio\r\n");
            }
            for (VideoTrack track : stream.videoTracks) {
                sdp.append("a=msid:").append(stream.getId()).append(' ').append(track.id()).append(" video\r\n");
            }
        }
        return sdp.toString();
    }

    private void gather() {
        synchronized (this) {
            if (gathered) {
                return;
            }
            gathered = true;
        }
        observer.onIceGatheringChange(IceGatheringState.GATHERING);
        // No ICE server is contacted and no interface is scanned. One loopback host candidate on a
        // random port from 49152 up is all that is gathered, where WebRTC gathers host,
        // server-reflexive and relay candidates.
        int port = 49152 + random.nextInt(16383);
        observer.onIceCandidate(new IceCandidate("0", 0,
                "candidate:1 1 udp 2122260223 127.0.0.1 " + port + " typ host"));
        observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        checkConnected();
    }

    private void checkConnected() {
        List<MediaStream> streams;
        synchronized (this) {
            if (iceState != IceConnectionState.NEW || signalingState != SignalingState.STABLE
                    || localDescription == null || remoteDescription == null
                    || remoteCandidates.isEmpty() || !gathered) {
                return;
            }
            iceState = IceConnectionState.CONNECTED;
            streams = new ArrayList<>(remoteStreams.values());
        }
        // CONNECTED follows CHECKING at once, with no connectivity check between the candidates,
        // where WebRTC reaches it only after a candidate pair answers its checks.
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        Logging.d(TAG, "ice connected");
        for (MediaStream stream : streams) {
            for (VideoTrack track : stream.videoTracks) {
                // Each remote video track gets this one blank 640x480 frame and no more, where
                // WebRTC keeps decoding the peer's media for as long as the connection runs.
                track.deliver(new VideoFrame(VideoFrame.blankTexture(640, 480), 0, System.nanoTime()));
            }
        }
    }

    private void post(Runnable task) {
        try {
            signalingThread.execute(task);
        } catch (java.util.concurrent.RejectedExecutionException ignore) {
            // disposed
        }
    }
}
