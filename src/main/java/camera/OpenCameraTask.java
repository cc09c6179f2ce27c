/*
 * Opens and starts the camera on CameraPreview's camera thread. It opens the configured camera
 * under lock, chooses a supported preview size, and posts texture-coordinate setup to the preview,
 * plus a layout update if the size changed. It then sets focus, rotation and frame rate, and waits
 * on lock until initGl has set surfaceReady. After that it attaches the SurfaceTexture, registers
 * two NV21 callback buffers and starts preview. State checks use the raw values 1 (opening), 2
 * (opened) and 3 (started), so a releaseCamera in between stops the task.
 */
package camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import app.symelin.TextureUtils;

import com.galtavik.happy.module.camera.CameraConfig;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Iterator;
import java.util.List;

public final class OpenCameraTask implements Runnable {
    public final CameraPreview preview;

    public OpenCameraTask(CameraPreview preview) {
        this.preview = preview;
    }

    @Override
    public final void run() {
        synchronized (this.preview.lock) {
            // Only the task posted by openCamera proceeds; after a release or an earlier open, the
            // state or the existing camera makes it return.
            if (this.preview.cameraState != 1) {
                return;
            }
            if (this.preview.camera != null) {
                return;
            }
            try {
                // If opening fails, the state stays at OPENING, so further openCamera calls return
                // until releaseCamera resets it.
                this.preview.camera = Camera.open(this.preview.cameraConfig.cameraId);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            this.preview.cameraState = 2;
        }
        CameraConfig config = this.preview.cameraConfig;
        int widthResolution = config.previewWidth;
        int heightResolution = config.previewHeight;

        Camera.Parameters params = this.preview.camera.getParameters();
        List<Camera.Size> cps = params.getSupportedPreviewSizes();
        boolean contains = false;
        for (Camera.Size size : cps) {
            if (size.width == widthResolution && size.height == heightResolution) {
                contains = true;
                break;
            }
        }
        // The configured size is unsupported, so take the widest size of the mode's ratio (16:9 in
        // mode 1, 4:3 otherwise) that is no wider than the configured width. Example: configured
        // 1920x1080 with 1280x720 and 960x540 supported picks 1280x720.
        if (!contains) {
            config = this.preview.cameraConfig;
            int rw = 16;
            int rh = 9;
            if (config.preferredCameraId != 1) {
                rw = 4;
                rh = 3;
            }
            int w = 0;
            int h = 0;
            Iterator it = cps.iterator();
            int found = 0;
            while (it.hasNext()) {
                Camera.Size size = (Camera.Size) it.next();
                if (size.width * rh == size.height * rw) {
                    if (size.width <= config.previewWidth) {
                        if (size.width > w) {
                            w = size.width;
                            h = size.height;
                            found = 1;
                        }
                    }
                }
            }
            // With no ratio match, take the size with the smallest sum of width and height
            // differences, stopping at an exact match. Because w and h start at 0, the first rival
            // distance is previewWidth+previewHeight.
            if (found == 0 || w <= 0 || h <= 0) {
                for (Camera.Size size : cps) {
                    int w1 = Math.abs(config.previewWidth - w) +
                            Math.abs(config.previewHeight - h);
                    int w2 = Math.abs(config.previewWidth - size.width) +
                            Math.abs(config.previewHeight - size.height);
                    if (w1 > w2) {
                        w = size.width;
                        h = size.height;
                    }
                    if (w2 == 0) {
                        break;
                    }
                }
                // The chosen size overwrites the shared CameraConfig, so later readers see it.
                config.previewWidth = w;
                config.previewHeight = h;
            } else {
                config.previewWidth = w;
                config.previewHeight = h;
            }
            // A view that already has a size gets its layout recomputed for the new preview size.
            if (this.preview.viewWidth > 0) {
                this.preview.post(new Runnable() {
                    @Override
                    public void run() {
                        preview.updateLayout();
                    }
                });
            }
            config = this.preview.cameraConfig;
            widthResolution = config.previewWidth;
            heightResolution = config.previewHeight;
        }
        // Screen and recorder share the coordinates built with the last argument true; capture
        // uses the set built with false.
        this.preview.post(new Runnable() {
            @Override
            public void run() {
                CameraConfig config1 = preview.cameraConfig;
                float[] vtx = TextureUtils.getTextureCoords(config1.orientation,
                        config1.facing == Camera.CameraInfo.CAMERA_FACING_FRONT, true);
                FloatBuffer floatBuffer = ByteBuffer.allocateDirect(
                        vtx.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
                floatBuffer.put(vtx);
                preview.screenFilter.setTextureCoords(floatBuffer);

                config1 = preview.cameraConfig;
                final float[] tf = TextureUtils.getTextureCoords(config1.orientation,
                        config1.facing == Camera.CameraInfo.CAMERA_FACING_FRONT, false);
                preview.texCoordBuffer = ByteBuffer.allocateDirect(tf.length * 4)
                        .order(ByteOrder.nativeOrder()).asFloatBuffer();
                preview.texCoordBuffer.put(tf);

                preview.recorder.videoFilter.setTextureCoords(floatBuffer);
            }
        });
        params.setPreviewSize(widthResolution, heightResolution);
        List<String> focusModes = params.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
            params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
        }
        params.setRotation(this.preview.cameraConfig.orientation);
        // Ranges are in thousandths of a frame per second, so 30 fps is 30000. The range whose
        // maximum is nearest wins, and a tie goes to the higher minimum, e.g. [30000,30000] beats
        // [15000,30000].
        int expect = (int) (30 * 1000.0f);
        List<int[]> fpsList = params.getSupportedPreviewFpsRange();
        int[] closest = fpsList.get(0);
        for (int i = 0; i < fpsList.size(); i++) {
            int[] range = fpsList.get(i);
            int d = Math.abs(range[1] - expect);
            int dc = Math.abs(closest[1] - expect);
            if (d < dc || d == dc && closest[0] < range[0]) {
                closest = range;
            }
        }
        params.setPreviewFpsRange(closest[0], closest[1]);
        synchronized (this.preview.lock) {
            // Waits once for initGl's notifyAll, then rechecks state and camera, so a release
            // during the wait stops the task.
            if (this.preview.surfaceReady == false) {
                try {
                    this.preview.lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (this.preview.cameraState != 2 || this.preview.camera == null) {
                return;
            }
            try {
                this.preview.camera.setParameters(params);
                this.preview.camera.setPreviewTexture(this.preview.surfaceTexture);
            } catch (IOException e) {
                e.printStackTrace();
            }
            this.preview.cameraState = 3;
        }
        // NV21 uses 12 bits per pixel, so 1280x720 needs 1280*720*12/8 = 1382400 bytes. With two
        // buffers, the camera can fill one while the other waits in pendingFrame.
        int bps = ImageFormat.getBitsPerPixel(ImageFormat.NV21);
        int bufferSize = widthResolution * heightResolution * bps / 8;
        this.preview.camera.addCallbackBuffer(new byte[bufferSize]);
        this.preview.camera.addCallbackBuffer(new byte[bufferSize]);
        this.preview.camera.setPreviewCallbackWithBuffer(this.preview);
        this.preview.previewStarted = true;
        // Cleared so render requests wait for this preview's first texture update.
        this.preview.firstFrame = false;
        this.preview.camera.startPreview();
        this.preview.camera.cancelAutoFocus();
    }
}
