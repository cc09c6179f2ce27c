package org.webrtc.voiceengine;

/** Stand-in for WebRTC's audio device settings (no audio device here): keeps the setting. */
public class WebRtcAudioManager {
    private static boolean blacklistDeviceForOpenSLESUsage;

    public static synchronized void setBlacklistDeviceForOpenSLESUsage(boolean enable) {
        blacklistDeviceForOpenSLESUsage = enable;
    }

    public static synchronized boolean isBlacklistDeviceForOpenSLESUsage() {
        return blacklistDeviceForOpenSLESUsage;
    }
}
