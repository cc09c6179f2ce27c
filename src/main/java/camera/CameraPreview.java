/*
 * Shows the camera preview through an OpenGL filter chain and feeds the same frames to photo
 * capture and video recording. openCamera posts OpenCameraTask to a private camera thread. That
 * task waits on lock until initGl has created the external texture and SurfaceTexture, then starts
 * preview with two callback buffers. Each preview frame arrives twice: onFrameAvailable marks the
 * texture as updated, and onPreviewFrame parks the byte array in pendingFrame. drawFrame draws
 * only when an array is waiting; it latches the texture, returns the array to the camera, runs the
 * filters into the renderer framebuffer and draws that into the rectangle updateLayout computed.
 */
package camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.EGLContext;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.SurfaceView;

import app.symelin.EglCore;
import app.symelin.TextureUtils;
import app.params.EventParams;

import com.galtavik.happy.module.camera.CameraConfig;

import gpu.filter.BeautyFilter;
import gpu.filter.BlurFilter;
import gpu.filter.CircleFilter;
import gpu.filter.DarkCornerFilter;
import gpu.filter.GlFilter;
import gpu.filter.SoftenFilter;

import gles.FrameBuffer;
import gles.GlTexture;
import gles.TextureBase;
import gles.ViewPort;

import app.video.EmptyFrameListener;
import app.video.RecordFrameTask;
import app.video.VideoRecorder;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import logging.Logger2;

public final class CameraPreview extends GlRenderer implements Camera.PreviewCallback,
        SurfaceTexture.OnFrameAvailableListener {
    public final Logger2 logger = new Logger2(CameraPreview.class.getSimpleName());
    /**
     * Uptime of the last drawn frame; 0 means none has been drawn yet, which makes drawFrame start
     * the timing instead of measuring.
     */
    public long lastFrameTime = 0;
    /**
     * Uptime after which drawFrame builds one set of frame timing figures; set 10 s after the
     * first frame and reset to 0 once used, so it happens only once.
     */
    public long fpsReportTime = 0;

    /**
     * Scratch copy of the camera's parameters, re-read from the camera before each focus change in
     * focusCamera and FocusCallback.
     */
    public Camera.Parameters cameraParams;
    /**
     * openCamera posts OpenCameraTask to this thread, so opening and configuring the camera run
     * off the caller's thread.
     */
    public HandlerThread cameraThread = null;
    public Handler cameraHandler = null;

    /**
     * Guards cameraState and the open/release sequence, and is also the monitor OpenCameraTask
     * waits on until initGl sets surfaceReady.
     */
    public final Object lock = new Object();
    public final CameraConfig cameraConfig = CameraConfig.getInstance();

    public Camera camera;

    /**
     * Newest preview byte array not yet taken by drawFrame; guarded by this. drawFrame does not
     * read its contents: the array only signals that a new frame exists and is then handed back to
     * the camera for refilling.
     */
    public byte[] pendingFrame = null;

    /**
     * Sized to the raw preview (previewWidth x previewHeight); the external texture is copied into
     * it so later stages read a framebuffer texture.
     */
    public FrameBuffer offscreenBuffer = null;

    /**
     * External OES texture the camera writes into through surfaceTexture; both are created once in
     * initGl.
     */
    public GlTexture inputTexture = null;
    public SurfaceTexture surfaceTexture = null;
    /**
     * Set by onFrameAvailable and cleared after updateTexImage; guarded by this.
     */
    public boolean frameReady = false;

    /**
     * Copies the external texture into offscreenBuffer when imageFilter is disabled.
     */
    public final GlFilter oesFilter = new GlFilter();
    public final SoftenFilter softenFilter = new SoftenFilter();
    public final BeautyFilter beautyFilter = new BeautyFilter();
    /**
     * Samples a centred band of the frame with the coordinates built in updateLayout; enabled only
     * when that band is smaller than the whole frame.
     */
    public final GlFilter cropFilter = new GlFilter();
    /**
     * Enabled only in layout mode 4, both here and in updateLayout.
     */
    public final CircleFilter circleFilter;

    /**
     * Plain copy into renderer, used when the chain in filter reports itself inactive, so renderer
     * holds the shown, captured and recorded frame either way.
     */
    public final GlFilter outputFilter = new GlFilter();

    /**
     * Coordinates for bitmap capture, built by OpenCameraTask from the camera orientation and
     * facing; null until that posted task has run.
     */
    public FloatBuffer texCoordBuffer;

    public final VideoRecorder recorder = new VideoRecorder();

    /**
     * Set by OpenCameraTask when preview starts and cleared by the next drawn frame.
     */
    public boolean previewStarted = false;
    /**
     * Set once initGl has created the texture objects; OpenCameraTask waits for it before
     * attaching the camera.
     */
    public boolean surfaceReady = false;
    /**
     * Set on the first texture update after each start, so render requests wait until both a
     * texture update and a byte array exist.
     */
    public boolean firstFrame = false;

    /**
     * Lifecycle: IDLE, then OPENING in openCamera, OPENED once the camera is opened, STARTED once
     * the preview texture is attached; releaseCamera returns to IDLE from any state.
     * OpenCameraTask compares against the raw values 1, 2 and 3.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_OPENING = 1;
    private static final int STATE_OPENED = 2;
    private static final int STATE_STARTED = 3;

    /**
     * Volatile so readers outside lock see the latest value; every write happens under lock.
     */
    public volatile int cameraState = STATE_IDLE;

    public CameraPreview(SurfaceView sv) {
        super(sv);

        // The blur and dark-corner stages start disabled and are held only by the chain, so this
        // class never enables them.
        final GlFilter blurFilter = new BlurFilter();
        final GlFilter darkCornerFilter = new DarkCornerFilter();

        oesFilter.name = "OesImageFilter";
        softenFilter.name = "SoftenFilter";
        beautyFilter.name = "BeautyColorFilter";
        cropFilter.name = "CropFilter";
        blurFilter.name = "BlurFilter";
        blurFilter.enabled = false;
        darkCornerFilter.name = "DarkCornerFilter";
        darkCornerFilter.enabled = false;

        circleFilter = new CircleFilter();
        circleFilter.name = "CircleFilter";
        // The circle stage belongs to layout mode 4, the second square mode.
        circleFilter.enabled = cameraConfig.preferredCameraId == 4;

        // Both filters that read inputTexture must sample it as an external OES texture.
        imageFilter.useOesTexture();
        oesFilter.useOesTexture();
        // Chain order: soften, beauty colour, filterConfig, crop, blur, dark corner, circle.
        filter.addFilters(new GlFilter[]{
                softenFilter,
                beautyFilter,
                filterConfig,
                cropFilter,
                blurFilter,
                darkCornerFilter,
                circleFilter
        });

        // Started here so openCamera can post to its looper any time after construction.
        cameraThread = new HandlerThread("CameraThread");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
    }

    /**
     * Runs with the GL context current. The clear colour is opaque white, which shows wherever
     * surfaceSize leaves the view uncovered. The allocation block runs only while surfaceReady is
     * false, so a repeated call keeps the existing texture, framebuffers and filters.
     */
    @Override
    public final void initGl() {
        int color = Color.WHITE;
        GLES20.glClearColor(Color.red(color) / 255f, Color.green(color) / 255f,
                Color.blue(color) / 255f, Color.alpha(color) / 255f);

        // The recorder later builds an EGL context that shares this one, so it can read the
        // rendered frames.
        recorder.eglHolder = renderThread.eglState;

        if (!surfaceReady) {
            int v = cameraConfig.previewWidth;
            int h = cameraConfig.previewHeight;

            // The filter chain and offscreen buffer work at the raw, unrotated preview size.
            filter.setFrameSize(v, h);
            offscreenBuffer = new FrameBuffer(v, h);

            filter.init();
            recorder.videoFilter.init();
            recorder.toFramebufferFilter.init();
            screenFilter.init();
            oesFilter.init();
            outputFilter.init();

            // Magnification is linear and minification nearest; clamped wrapping makes samples
            // outside 0 to 1 repeat the edge texels.
            int[] textures = new int[1];
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0]);
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            final int textureId = textures[0];
            inputTexture = new GlTexture(textureId, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
            // The SurfaceTexture wraps this texture id, so camera frames land in it once
            // OpenCameraTask calls setPreviewTexture.
            surfaceTexture = new SurfaceTexture(inputTexture.textureId);
            surfaceTexture.setOnFrameAvailableListener(this);

            // The flag is set before notifyAll, so a woken OpenCameraTask sees it; a task that
            // arrives later skips the wait.
            surfaceReady = true;
            synchronized (lock) {
                lock.notifyAll();
            }
        }
    }

    /**
     * Stores the view size, sets surfaceSize to the full view and lets updateLayout shrink or
     * offset it. If a camera is open, one autofocus pass runs; on success focusCamera picks a
     * focus mode and starts another pass handled by FocusCallback. Exceptions from either camera
     * call are printed and ignored.
     */
    @Override
    public final void onSizeChanged(int viewWidth, int viewHeight) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        surfaceSize.x = 0;
        surfaceSize.y = 0;
        surfaceSize.width = viewWidth;
        surfaceSize.height = viewHeight;

        updateLayout();

        if (this.camera != null) {
            try {
                this.camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            camera.cancelAutoFocus();
                            try {
                                focusCamera(CameraPreview.this);
                            } catch (Throwable ignored) {
                                ignored.printStackTrace();
                            }
                        }
                    }
                });
            } catch (Throwable ignored) {
                ignored.printStackTrace();
            }
        }
    }

    /**
     * Effect type 3 sets the soften strength; every other type is passed with its intensity to the
     * beauty colour filter.
     */
    public final void setEffectParam(float intensity, int effectType) {
        if (effectType == 3) {
            softenFilter.setIntensity(intensity);
        } else {
            beautyFilter.setParameter(intensity, effectType);
        }
    }

    /**
     * Computes where the preview is drawn (surfaceSize), the renderer framebuffer size and the
     * crop coordinates for the layout mode in preferredCameraId. OpenCameraTask posts it again
     * when it had to choose another preview size.
     */
    public final void updateLayout() {
        int viewWidth = this.viewWidth;
        int viewHeight = this.viewHeight;
        int outWidth, outHeight;
        int outX = 0, outY = 0;

        // Layout modes: 1 = 16:9, 2 = 4:3, 3 and 4 = square
        final int cameraId = CameraConfig.getInstance().preferredCameraId;
        // Example with a 1080x1920 view: mode 1 gives 1080x1920 at (0,0); mode 2 gives 1080x1440
        // at y 480, aligned to the bottom; modes 3 and 4 give 1080x1080 at y 1920-1080-180 = 660.
        switch (cameraId) {
            // Mode 1 scales a 9:16 rectangle to cover the view. If the full-width height fits, it
            // takes the full height and is centred horizontally; otherwise it overflows vertically
            // and is centred, so the view is always fully covered.
            case 1: {
                outWidth = viewWidth;
                outHeight = outWidth * 16 / 9;
                if (outHeight <= viewHeight) {
                    outHeight = viewHeight;
                    outWidth = outHeight * 9 / 16;
                    outX = (viewWidth - outWidth) / 2;
                } else {
                    outY = (viewHeight - outHeight) / 2;
                }
                break;
            }
            case 2: {
                outWidth = viewWidth;
                outHeight = outWidth * 4 / 3;
                outY = viewHeight - outHeight;
                break;
            }
            case 3:
            case 4: {
                outWidth = viewWidth;
                outHeight = outWidth;
                // The square sits above the bottom edge by a sixth of its side.
                outY = viewHeight - outHeight - outHeight / 6;
                break;
            }

            default:
                outWidth = viewWidth;
                outHeight = viewHeight;
                break;
        }

        // Texture size in display orientation: at 90 or 270 degrees, width and height swap.
        int texWidth = cameraConfig.previewWidth;
        int texHeight = cameraConfig.previewHeight;
        if (cameraConfig.orientation % 180 != 0) {
            texWidth = cameraConfig.previewHeight;
            texHeight = cameraConfig.previewWidth;
        }
        // Cuts the height to the output's aspect. Example: preview 1280x720 at 90 degrees gives
        // texWidth 720. Square output gives texHeight 720 and yOffset (1280-720)/2/1280 = 0.21875
        // trimmed from each side. A 1080x1920 output gives 720*1920/1080 = 1280, offset 0, and the
        // crop stage is off.
        texHeight = texWidth * outHeight / outWidth;
        float yOffset = cameraConfig.orientation % 180 != 0 ? cameraConfig.previewWidth : cameraConfig.previewHeight;
        yOffset = (yOffset - texHeight) / 2f;
        final int orientation = cameraConfig.orientation;
        yOffset /= (orientation % 180 == 0) ? cameraConfig.previewHeight : cameraConfig.previewWidth;
        // Only even entries get the offset through flipCoord; odd entries pass through it with 0.
        float[] coords = TextureUtils.getTextureCoords(0, false, false);
        float[] cropped = new float[8];
        for (int i = 0; i < cropped.length; i++) {
            float v;
            if(i % 2 == 0) {
                v = TextureUtils.flipCoord(coords[i], yOffset);
            } else {
                v = TextureUtils.flipCoord(coords[i], 0f);
            }
            cropped[i] = v;
        }
        // 32 bytes hold the 8 floats in direct, native-order storage, as GL attribute uploads
        // require.
        final FloatBuffer floatBuffer = ByteBuffer.allocateDirect(32)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        floatBuffer.put(cropped);
        cropFilter.setTextureCoords(floatBuffer);
        cropFilter.enabled = yOffset != 0.0f;

        // The renderer framebuffer is reallocated only when the target size changes, and the old
        // one is released first.
        FrameBuffer oldFb = renderer;
        if (oldFb != null && (oldFb.width != texWidth || oldFb.height != texHeight)) {
            oldFb.release();
            oldFb = null;
        }
        renderer = oldFb == null ? new FrameBuffer(texWidth, texHeight) : oldFb;

        surfaceSize.x = outX;
        surfaceSize.y = outY;
        surfaceSize.width = outWidth;
        surfaceSize.height = outHeight;

        // The recorder encodes at the cropped texture size.
        recorder.videoWidth = texWidth;
        recorder.videoHeight = texHeight;
        recorder.viewPort = new ViewPort(texWidth, texHeight);
        boolean flip = cameraConfig.preferredCameraId == 4;
        circleFilter.enabled = flip;
    }

    /**
     * Called on the render thread. It returns false without drawing when no byte array is pending,
     * and true once a frame reaches the screen. A flagged texture update is latched even when no
     * array has arrived.
     */
    @Override
    public final boolean drawFrame() {
        long start = SystemClock.uptimeMillis();
        boolean newFrame = false;
        GlRenderer.beginFrame(surfaceSize);
        byte[] data;
        // The pending array and texture flag are read under the monitor the camera callbacks use,
        // so neither changes mid-read.
        synchronized (this) {
            data = pendingFrame;
            if (data != null) {
                pendingFrame = null;
                newFrame = true;
            } else {
                newFrame = false;
            }
            if (frameReady && surfaceTexture != null) {
                try {
                    surfaceTexture.updateTexImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                frameReady = false;
            }
        }
        if (!newFrame) {
            return false;
        } else {
            final CameraConfig config = CameraConfig.getInstance();
            // Mode 1 always covers the whole view, so only the other modes need the clear behind
            // the preview rectangle.
            if (config.preferredCameraId != 1) {
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            }
            TextureBase input = inputTexture;
            // When enabled, imageFilter converts the OES texture into offscreenBuffer; otherwise
            // oesFilter does a plain copy below.
            if (imageFilter.enabled) {
                imageFilter.setInputTexture(0, input);
                imageFilter.draw(offscreenBuffer);
                input = offscreenBuffer;
            }
            long filterStart = SystemClock.uptimeMillis();
            long filterStart2 = SystemClock.uptimeMillis();
            // The array goes back to the camera once this frame has taken it; this is skipped if
            // releaseCamera has already cleared camera.
            synchronized (this) {
                if (camera != null) {
                    camera.addCallbackBuffer(data);
                }
            }
            if (input == inputTexture) {
                oesFilter.setInputTexture(0, inputTexture);
                oesFilter.draw(offscreenBuffer);
                input = offscreenBuffer;
            }
            if (filter.isActive()) {
                filter.setInputTexture(0, input);
                filter.draw(renderer);
            } else {
                outputFilter.setInputTexture(0, input);
                outputFilter.draw(renderer);
            }
            input = renderer;
            FrameBuffer frameBuffer = (FrameBuffer) input;
            // A set frameListener requests one photo; clearing it after the callback limits
            // capture to this frame.
            boolean capture = frameListener != null;
            if (capture) {
                final int v = cameraConfig.previewWidth;
                final int h = cameraConfig.previewHeight;
                // Capture width is the preview width in display orientation; square modes make the
                // bitmap square.
                int width = cameraConfig.orientation % 180 != 0 ? h : v;
                int height = frameBuffer.height;
                if (cameraConfig.preferredCameraId == 3 ||
                        cameraConfig.preferredCameraId == 4) {
                    height = width;
                }
                Bitmap bitmap = TextureUtils.captureBitmap(frameBuffer.textureId, width, height, texCoordBuffer);
                frameListener.onPhotoCaptured(bitmap);
                frameListener = null;
            }
           // RecordStartTask sets recording state 1. On the first recorded frame, an EglCore
           // sharing this context is built around the encoder's input surface. Each recorded frame
           // then stamps the encoder time and queues a RecordFrameTask with the renderer
           // framebuffer on that core.
           if(recorder.getState() == 1) {
                    if (recorder.state == 1) {
                        if (recorder.eglCore == null) {
                            recorder.eglCore = new EglCore((EGLContext) recorder.eglHolder.b, 1);
                            recorder.eglCore.renderListener = new EmptyFrameListener();
                            recorder.eglCore.onSurfaceCreated(recorder.encoder.inputSurface);
                            recorder.eglCore.onSurfaceChanged(recorder.videoWidth, recorder.videoHeight);
                        }
                        recorder.encoder.recordTimestamp();
                        recorder.eglCore.queueEvent(new RecordFrameTask(recorder, frameBuffer, recorder.eglCore));
                    }
            }
            long drawTime;
            long effectTime;
            long frameTime;
            screenFilter.setInputTexture(0, frameBuffer);
            screenFilter.draw(surfaceSize);
            if (previewStarted) {
                previewStarted = false;
            }
            long current = SystemClock.uptimeMillis();
            // The first drawn frame only starts timing: it sets the report time 10 s ahead and
            // returns.
            if (lastFrameTime == 0) {
                lastFrameTime = current;
                fpsReportTime = current + 10000;
                return true;
            } else {
                frameTime = current - lastFrameTime;
                effectTime = filterStart2 - filterStart;
                drawTime = current - filterStart2;
            }
            // The report waits for a frame with no capture and no recording; clearing
            // fpsReportTime makes it run once.
            if (fpsReportTime > 0 && fpsReportTime < current && !capture &&
                    recorder.getState() != 1) {
                fpsReportTime = 0;
                EventParams params = new EventParams<>();
                params.put("frame", frameTime);
                params.put("effect", effectTime);
                params.put("draw", drawTime);
                params.put("face_count", 0);
            }
            lastFrameTime = current;
            return true;
        }
    }

    /**
     * Camera callback for texture updates. The first update after a start requests a render only
     * if a byte array is already waiting; otherwise onPreviewFrame makes that request.
     */
    @Override
    public final synchronized void onFrameAvailable(SurfaceTexture st) {
        frameReady = true;
        if (!firstFrame) {
            firstFrame = true;
            if (pendingFrame != null) {
                renderThread.requestRender();
            }
        }
    }

    /**
     * Keeps only the newest array. If drawFrame has not taken the previous one, that array goes
     * straight back to the camera, so the camera gets a buffer without waiting for the renderer.
     * Renders are requested only after the first texture update.
     */
    @Override
    public final synchronized void onPreviewFrame(byte[] data, Camera camera) {
        if (this.pendingFrame == null) {
            this.pendingFrame = data;
            if (firstFrame) {
                renderThread.requestRender();
            }
        } else {
            camera.addCallbackBuffer(this.pendingFrame);
            this.pendingFrame = data;
        }
    }

    /**
     * Only an idle camera can be opened, so a call while opening or open returns at once. The
     * state moves to OPENING before posting, so a second call cannot queue a second task.
     */
    public final void openCamera() {
        synchronized (lock) {
            if (cameraState != STATE_IDLE) {
                return;
            }
            cameraState = STATE_OPENING;
        }
        cameraHandler.post(new OpenCameraTask(this));
    }

    /**
     * Stops and releases the camera and drops any pending array. Setting IDLE makes an
     * OpenCameraTask that is still waiting for surfaceReady return without attaching the texture.
     */
    public final void releaseCamera() {
        synchronized (lock) {
            synchronized (this) {
                if (camera != null) {
                    camera.setPreviewCallback(null);
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
                pendingFrame = null;
            }
            cameraState = STATE_IDLE;
        }
        // updateTexImage needs the GL context current, so a leftover texture update is consumed
        // through post rather than here.
        post(new Runnable() {
            @Override
            public void run() {
                synchronized (CameraPreview.this) {
                    if (frameReady && surfaceTexture != null) {
                        try {
                            surfaceTexture.updateTexImage();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        frameReady = false;
                    }
                }
            }
        });
    }

    /**
     * Also called from the autofocus callback in onSizeChanged. It prefers continuous-picture
     * focus, falls back to auto, then starts an autofocus pass handled by FocusCallback. An
     * exception from getParameters is not caught here and reaches the caller.
     */
    public static void focusCamera(CameraPreview preview) {
        preview.cameraParams = preview.camera.getParameters();
        if (preview.cameraParams.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            preview.cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else {
            preview.cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        try {
            preview.camera.setParameters(preview.cameraParams);
            preview.camera.autoFocus(new FocusCallback(preview));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
