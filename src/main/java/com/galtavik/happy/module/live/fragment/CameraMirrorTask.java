/*
 * Decides whether local video is mirrored and applies that choice to the shared renderer's local
 * view and camera helper, printing and swallowing any exception.
 */
package com.galtavik.happy.module.live.fragment;

import app.common.VideoCallRenderer;

import android.hardware.Camera;

public final class CameraMirrorTask implements Runnable {
    @Override
    public final void run() {
        try {
            // Defaults to mirrored when the facing cannot be checked, e.g. a null info array or
            // index -1.
            boolean mirror = true;
            if (VideoCallRenderer.instance.cameraInfos != null
                    && VideoCallRenderer.instance.frontCameraIndex >= 0
                    && VideoCallRenderer.instance.frontCameraIndex <= VideoCallRenderer.instance.cameraInfos.length - 1) {
                // With index 1 and two entries the bounds check passes, so mirroring follows
                // whether that camera faces front.
                mirror = VideoCallRenderer.instance.cameraInfos[VideoCallRenderer.instance.frontCameraIndex].facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
            }
            if (VideoCallRenderer.instance.localRenderer != null) {
                VideoCallRenderer.instance.localRenderer.setMirror(mirror);
            }
            if (VideoCallRenderer.instance.cameraHelper != null) {
                VideoCallRenderer.instance.cameraHelper.mirror = mirror;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
