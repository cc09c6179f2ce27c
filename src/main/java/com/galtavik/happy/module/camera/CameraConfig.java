/*
 * Holds one shared camera setup, created on first use. The constructor reads the device's camera
 * count and fixes the preview size at 1280x720. It chooses a camera id, then copies that camera's
 * facing and orientation from Camera.getCameraInfo. getInstance builds the object once, checking
 * the field again under the class lock.
 */
package com.galtavik.happy.module.camera;

import android.graphics.Point;
import android.hardware.Camera;

public final class CameraConfig {
    public static CameraConfig instance = null;

    public final int cameraCount;
    public int cameraId;
    public int facing;
    public int orientation;
    public int previewHeight;
    public int previewWidth;
    public final int preferredCameraId;

    public CameraConfig() {
        Point point = new Point(1280, 720);
        Point point2 = new Point(1280, 960);
        this.cameraCount = Camera.getNumberOfCameras();
        this.previewWidth = point.x;
        this.previewHeight = point.y;
        this.preferredCameraId = 1;
        // With two or more cameras (for example a count of 2, so 1 < 2) this picks
        // preferredCameraId 1; with a single camera it falls back to id 0.
        this.cameraId = 1 < this.cameraCount ? this.preferredCameraId : 0;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(this.cameraId, cameraInfo);
        this.facing = cameraInfo.facing;
        this.orientation = cameraInfo.orientation;
    }

    public static CameraConfig getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (CameraConfig.class) {
            if (instance != null) {
                return instance;
            }
            instance = new CameraConfig();
            return instance;
        }
    }
}
