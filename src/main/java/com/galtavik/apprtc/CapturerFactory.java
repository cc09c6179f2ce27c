/*
 * Picks a camera through the legacy Camera API and wraps it in a WebRTC Camera1Capturer. The first
 * camera facing the front wins; if none does, camera 0 is used. With no camera at all it throws
 * IllegalStateException.
 */
package com.galtavik.apprtc;

import android.hardware.Camera;

import org.webrtc.Camera1Capturer;
import org.webrtc.CameraVideoCapturer;

/** Opens the front camera for calls, or the first camera when none faces the front. */
public final class CapturerFactory {

    public static CameraVideoCapturer createCapturer() {
        int count = Camera.getNumberOfCameras();
        if (count <= 0) {
            throw new IllegalStateException("no camera");
        }
        int index = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                index = i;
                break;
            }
        }
        // The info is read again for the chosen index because, after a loop that finds no front
        // camera, it still holds the last camera's data rather than camera 0's.
        Camera.getCameraInfo(index, info);
        return new Camera1Capturer("Camera " + index, info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
    }
}
