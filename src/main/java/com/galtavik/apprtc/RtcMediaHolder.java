/*
 * Holds one process-wide set of WebRTC objects: a lazily made factory, plus the capturer, sources
 * and tracks that startLocalCapture builds. Each start first disposes whatever the previous start
 * made, so only one capture runs at a time and its tracks are always new. localStream is cleared
 * on every start and release, so a stream built from disposed tracks is never kept.
 */
package com.galtavik.apprtc;

import android.content.Context;

import java.util.ArrayList;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.Loggable;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaSource;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

/**
 * The process's media: the factory, the local camera and microphone tracks and the local stream
 * that every call publishes, and the ICE servers of the current call.
 */
public final class RtcMediaHolder {
    /**
     * An eager singleton; init, getFactory and startLocalCapture lock on it.
     */
    public static final RtcMediaHolder instance = new RtcMediaHolder();

    public PeerConnectionFactory factory;
    public CameraVideoCapturer localCapturer;
    public SurfaceTextureHelper textureHelper;
    public VideoSource videoSource;
    /** The microphone's source. */
    public MediaSource mediaSource;
    public VideoTrack videoTrack;
    public AudioTrack audioTrack;
    public MediaStream localStream;
    public final ArrayList<PeerConnection.IceServer> iceServers = new ArrayList<>();

    /** Makes the factory once and routes the engine's log to the given sink. */
    public synchronized void init(Context context, EglBase.Context eglContext, Loggable loggable) {
        // This is the same lazy creation as getFactory, so init and getFactory may come in either
        // order and still yield a single factory.
        if (factory == null) {
            factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        }
        // The log sink is injected on every call, not only the first, at info severity and above.
        Logging.injectLoggable(loggable, Logging.Severity.LS_INFO);
    }

    /**
     * Because this and init are both synchronized, concurrent first calls share one factory.
     */
    public synchronized PeerConnectionFactory getFactory() {
        if (factory == null) {
            factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        }
        return factory;
    }

    /** Starts the camera into a new video track, and the microphone into an audio track. */
    public synchronized void startLocalCapture(CameraVideoCapturer capturer, Context context, EglBase eglBase) {
        PeerConnectionFactory f = getFactory();
        // The old capturer, tracks and sources are stopped and disposed before the new ones
        // overwrite the fields; otherwise they would be lost without being disposed.
        releaseLocalCapture();
        localCapturer = capturer;
        textureHelper = SurfaceTextureHelper.create("CaptureThread", eglBase == null ? null : eglBase.getEglBaseContext());
        // false marks the source as a camera rather than a screencast.
        videoSource = f.createVideoSource(false);
        videoTrack = f.createVideoTrack("ARDAMSv0", videoSource);
        AudioSource audioSource = f.createAudioSource(new MediaConstraints());
        mediaSource = audioSource;
        audioTrack = f.createAudioTrack("ARDAMSa0", audioSource);
        // A new capture means a new stream for the next call.
        localStream = null;
        // The capturer is initialized only after the video source exists, because it delivers
        // frames to that source's observer.
        capturer.initialize(textureHelper, context, videoSource.getCapturerObserver());
        // Requests 1280x720 at 30 frames per second.
        capturer.startCapture(1280, 720, 30);
    }

    /**
     * Undoes startLocalCapture: the capturer stops before the tracks and sources it feeds are
     * disposed, and the texture helper goes last. Every field is checked for null, so this also
     * runs on an empty or partly built holder.
     */
    private void releaseLocalCapture() {
        if (localCapturer != null) {
            try {
                localCapturer.stopCapture();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            localCapturer.dispose();
            localCapturer = null;
        }
        if (videoTrack != null) videoTrack.dispose();
        if (audioTrack != null) audioTrack.dispose();
        // The stream refers to the tracks just disposed, so it is dropped too.
        localStream = null;
        videoTrack = null;
        audioTrack = null;
        if (videoSource != null) {
            videoSource.dispose();
            videoSource = null;
        }
        if (mediaSource != null) {
            mediaSource.dispose();
            mediaSource = null;
        }
        if (textureHelper != null) {
            textureHelper.dispose();
            textureHelper = null;
        }
    }
}
