package com.galtavik.happy.module.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import androidx.recyclerview.widget.RecyclerView;

import app.common.MaterialResourceLoader;

import camera.CameraPreview;

import com.galtavik.happy.model.BeautyInfo;
import com.galtavik.happy.module.api.protocol.nano.VCProto;
import com.galtavik.happy.ui.widgets.BeautyView;

import gles.FrameBuffer;
import gpu.filter.FilterPipeline;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import app.databinding.CameraBinding;

import start.TestScreens;

/**
 * The camera screen as the profile editor opens it to record a video (requestType 2),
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
        // the loaded presets are kept by the process
        MaterialResourceLoader.instance = null;
    }

    @Test
    public void recordsFromTheFrontCameraSwitchesToTheBackOneAndShowsItsStickers() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiCameraActivity.class);
        intent.putExtra("requestType", 2);
        camera = Robolectric.buildActivity(MiCameraActivity.class, intent).setup().get();
        CameraBinding binding = camera.binding;
        TestScreens.waitFor(() -> camera.cameraRenderer.camera != null);
        assertEquals("Hold to record a video", binding.timerText.getText().toString());
        CameraConfig config = camera.cameraRenderer.cameraConfig;
        assertEquals(1, config.cameraId);
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, config.facing);

        binding.switchIcon.performClick();
        assertEquals(0, config.cameraId);
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, config.facing);
        // the front camera is let go, and the back one is being opened
        assertNull(camera.cameraRenderer.camera);
        assertEquals(1, camera.cameraRenderer.cameraState);

        assertFalse(camera.isBeautyPanelVisible());
        binding.flashIcon.performClick();
        TestScreens.waitFor(camera::isBeautyPanelVisible);
        assertEquals(binding.overlayFrame, camera.binding4.getRoot().getParent());
    }

    /** Left once the phone has made its preview's surface (the GL output is then made), the camera releases that output and ends its render thread. */
    @Test
    public void leavingTheCameraReleasesItsOutput() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiCameraActivity.class).putExtra("requestType", 2);
        ActivityController<MiCameraActivity> controller = Robolectric.buildActivity(MiCameraActivity.class, intent).setup();
        CameraPreview preview = controller.get().cameraRenderer;
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(controller.get().binding.previewSurface)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        holder.emitSurfaceChanged(PixelFormat.RGBA_8888, 720, 1280);
        FrameBuffer output = TestScreens.waitFor(() -> preview.renderer);
        Thread renderThread = preview.renderThread.handler.getLooper().getThread();
        controller.pause().stop().destroy();
        assertEquals(0, output.frameBufferId);
        TestScreens.waitFor(() -> preview.renderer == null); // and the GL thread released the rest
        TestScreens.waitFor(() -> !renderThread.isAlive()); // then its render thread ended
    }

    /** A device that holds beauty presets but no stickers still gets its presets. */
    @Test
    public void theBeautyPresetsLoadWhenTheDeviceHoldsNoStickers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        File preset = new File(app.getCacheDir(), "LocalResource-" + version + "/filter/level0");
        preset.mkdirs();
        Files.write(new File(preset, "config.json").toPath(), "{\"name\":\"level0\"}".getBytes());
        Intent intent = new Intent(app, MiCameraActivity.class).putExtra("requestType", 2);
        camera = Robolectric.buildActivity(MiCameraActivity.class, intent).setup().get();
        TestScreens.waitFor(() -> camera.beautyInfos.size() == 1);
    }

    /**
     * The beauty presets are the folders of the app version's local resources (laid here as a
     * device would hold them: nothing in the app puts them there); the beauty panel's third step
     * puts the third preset's filter on the preview.
     */
    @Test
    public void theBeautyPanelPutsThePresetOfTheStepChosenOnThePreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        int version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
        File resources = new File(app.getCacheDir(), "LocalResource-" + version);
        new File(resources, "sticker").mkdirs();
        for (int i = 0; i < 3; i++) {
            File preset = new File(resources, "filter/level" + i);
            preset.mkdirs();
            new File(preset, "level" + i + ".filter").createNewFile();
            Files.write(new File(preset, "config.json").toPath(), ("{\"name\":\"level" + i + "\"}").getBytes());
        }
        Intent intent = new Intent(app, MiCameraActivity.class);
        intent.putExtra("requestType", 2);
        camera = Robolectric.buildActivity(MiCameraActivity.class, intent).setup().get();
        TestScreens.waitFor(() -> camera.beautyInfos.size() == 3);
        camera.binding.flashIcon.performClick();
        BeautyView steps = camera.binding4.beautyView;
        TestScreens.waitFor(() -> camera.isBeautyPanelVisible() && steps.getWidth() > 0);
        float x = steps.getWidth() * 2.5f / 6; // the third of its six steps
        steps.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 10, 0));
        steps.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 10, 0));
        FilterPipeline filter = camera.cameraRenderer.filterConfig;
        assertTrue(filter.enabled && filter.filterChanged);
        assertEquals(((BeautyInfo) camera.beautyInfos.get(2)).getFilterMaterial().downloadUrl, filter.filterPath);
    }

    /** A sticker not on the phone yet is fetched at its tap; a fetch that fails says so. */
    @Test
    public void aStickerWhoseDownloadFailsSaysSo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MiCameraActivity.class).putExtra("requestType", 2);
        camera = Robolectric.buildActivity(MiCameraActivity.class, intent).setup().get();
        camera.binding.flashIcon.performClick();
        TestScreens.waitFor(camera::isBeautyPanelVisible);
        VCProto.Material sticker = new VCProto.Material();
        sticker.downloadUrl = "http://127.0.0.1:1/sticker.zip"; // nothing answers there
        camera.items.add(sticker);
        camera.materialAdapter.setItems(camera.items);
        RecyclerView list = camera.binding4.recyclerView;
        TestScreens.waitFor(() -> list.getChildCount() > 0 && !list.isLayoutRequested());
        list.scrollToPosition(camera.items.indexOf(sticker));
        RecyclerView.ViewHolder row = TestScreens.waitFor(() -> list.findViewHolderForAdapterPosition(camera.items.indexOf(sticker)));
        row.itemView.performClick();
        TestScreens.waitFor(() -> "Download failed, please try again".equals(ShadowToast.getTextOfLatestToast()));
    }
}
