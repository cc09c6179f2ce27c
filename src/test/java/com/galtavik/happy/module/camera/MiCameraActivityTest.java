package com.galtavik.happy.module.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import app.databinding.CameraBinding;

/**
 * The camera screen (issue 17) as the profile editor opens it to record a video (requestType 2),
 * on a device with a back camera (0) and a front one (1): it previews the front camera, switches
 * to the back one, and opens its sticker panel. No GL runs here, so the preview draws nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MiCameraActivityTest {

    private MiCameraActivity camera;

    @Before
    public void device() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // the camera settings are read once a process, from the device's cameras
        CameraConfig.instance = null;
    }

    /** Lets the camera thread go, as onDestroy does before it releases the GL output never made here. */
    @After
    public void close() {
        if (camera != null) {
            synchronized (camera.cameraRenderer.lock) {
                camera.cameraRenderer.lock.notifyAll();
            }
            camera.cameraRenderer.cameraThread.quitSafely();
        }
        CameraConfig.instance = null;
    }

    @Test
    public void recordsFromTheFrontCameraSwitchesToTheBackOneAndShowsItsStickers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiCameraActivity.class);
        intent.putExtra("requestType", 2);
        camera = Robolectric.buildActivity(MiCameraActivity.class, intent).setup().get();
        CameraBinding binding = camera.binding;
        run(500);
        assertEquals("Hold to record a video", binding.timerText.getText().toString());
        CameraConfig config = camera.cameraRenderer.cameraConfig;
        assertEquals(1, config.cameraId);
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, config.facing);
        assertNotNull(camera.cameraRenderer.camera);

        binding.switchIcon.performClick();
        assertEquals(0, config.cameraId);
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, config.facing);
        // the front camera is let go, and the back one is being opened
        assertNull(camera.cameraRenderer.camera);
        assertEquals(1, camera.cameraRenderer.cameraState);

        assertFalse(camera.isBeautyPanelVisible());
        binding.flashIcon.performClick();
        run(500);
        assertTrue(camera.isBeautyPanelVisible());
        assertEquals(binding.overlayFrame, camera.binding4.getRoot().getParent());
    }

    private static void run(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
