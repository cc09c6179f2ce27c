package org.webrtc.voiceengine;

/** Stand-in for WebRTC's audio processing switches (no audio device here): keeps the settings. */
public final class WebRtcAudioUtils {
    private static boolean acousticEchoCanceler;
    private static boolean automaticGainControl;
    private static boolean noiseSuppressor;

    public static synchronized void setWebRtcBasedAcousticEchoCanceler(boolean enable) {
        acousticEchoCanceler = enable;
    }

    public static synchronized void setWebRtcBasedAutomaticGainControl(boolean enable) {
        automaticGainControl = enable;
    }

    public static synchronized void setWebRtcBasedNoiseSuppressor(boolean enable) {
        noiseSuppressor = enable;
    }

    public static synchronized boolean useWebRtcBasedAcousticEchoCanceler() {
        return acousticEchoCanceler;
    }
}
