package org.webrtc;

/** Stand-in for WebRTC's audio source (no audio device). */
public class AudioSource extends MediaSource {
}
