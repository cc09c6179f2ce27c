/*
 * A WebRTC frame filter that passes each texture frame on to the callback; when a photo is
 * pending, it first draws the frame's OES texture through a one-off crop filter and reads the
 * result back as a Bitmap. setParameter tunes the soften and beauty filters grouped under
 * controller. startCapture and stopCapture form a pair that initializes and releases the pipeline,
 * the controller and both layers.
 */
package app.common;

import android.graphics.Bitmap;
import android.opengl.GLES11Ext;

import camera.GlRenderer;
import gpu.filter.BeautyFilter;
import gpu.filter.BeautyFilterBase;
import gpu.filter.FilterPipeline;
import gpu.filter.GlFilter;
import gpu.filter.OesTextureFilter;
import gpu.filter.SoftenFilter;
import gles.FrameBufferPool;
import gles.GlTexture;
import app.symelin.TextureUtils;
import logging.Logger2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import org.webrtc.FilterCallback;
import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;
import org.webrtc.VideoFrameFilterInterface;

public final class ImageFilter implements VideoFrameFilterInterface {
    public final Logger2 logger = new Logger2(ImageFilter.class.getSimpleName());

    public final FilterPipeline pipeline = new FilterPipeline();

    /**
     * A one-shot request: the next filtered frame is captured and handed to it, then it is
     * cleared.
     */
    public GlRenderer.PhotoCallback pendingCapture = null;
    public final GlFilter backgroundLayer = new GlFilter();
    public final GlFilter overlayLayer = new GlFilter();
    public boolean mirror = false;
    /**
     * Rotation and mirror set the capture's texture coordinates; mirror is inverted when passed.
     */
    public int rotation = 270;
    public final BeautyFilter parameterControl;
    public final SoftenFilter levelControl;
    public final BeautyFilterBase controller;
    public FrameCallback frameCallback;

    /**
     * Both filters are built before controller.addFilters takes them.
     */
    public ImageFilter() {
        this.levelControl = new SoftenFilter();
        this.parameterControl = new BeautyFilter();
        this.controller = new BeautyFilterBase();
        this.pipeline.name = "ImageFilter";
        this.pipeline.prepare();
        this.backgroundLayer.prepare();
        this.controller.addFilters(levelControl, parameterControl);
    }

    /**
     * Index 3 sets the soften intensity; any other index goes to the beauty filter, so (0.5, 1)
     * sets its parameter 1 to 0.5.
     */
    public final void setParameter(float param, int index) {
        if (index == 3) {
            this.levelControl.setIntensity(param);
        } else {
            this.parameterControl.setParameter(param, index);
        }
    }

    @Override
    public void filterTextureFrame(VideoFrame frame, FilterCallback callback) {
        int width = frame.getRotatedWidth();
        int height = frame.getRotatedHeight();
        // The buffer is cast to a TextureBuffer, so a frame with any other buffer type throws
        // ClassCastException.
        int textureId = ((VideoFrame.TextureBuffer) frame.getBuffer()).getTextureId();
        GlTexture glTexture = new GlTexture(textureId, GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        float[] textureMatrix = RendererCommon.convertMatrixFromAndroidGraphicsMatrix(((VideoFrame.TextureBuffer) frame.getBuffer()).getTransformMatrix());

        // Capture photo if requested
        if (pendingCapture != null) {
            OesTextureFilter cropFilter = new OesTextureFilter();
            cropFilter.init();
            float[] cropScale = TextureUtils.getTextureCoords(rotation, false, !mirror);
            // Four bytes per float in a direct, native-order buffer that GL can read; position is
            // reset so reading starts at the first value.
            FloatBuffer cropBuffer = ByteBuffer.allocateDirect(cropScale.length * 4)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();
            cropBuffer.put(cropScale);
            cropBuffer.position(0);
            cropFilter.setTextureCoords(cropBuffer);
            cropFilter.setInputTexture(0, glTexture);
            cropFilter.textureMatrix = textureMatrix;
            cropFilter.setUniformValue(textureMatrix, "textureMatrix");
            // The target is obtained with height before width, and captureBitmap reads it back in
            // the same order.
            cropFilter.draw(FrameBufferPool.getInstance().obtain(height, width));
            cropFilter.release();
            Bitmap bitmap = TextureUtils.captureBitmap(-1, height, width, null);
            pendingCapture.onPhotoCaptured(bitmap);
            pendingCapture = null;
        }
        // Runs after any capture, so the photo is read before the frame moves on.
        callback.onComplete(frame);

        // Notify the listener that the frame was handled
        FrameCallback frameCallback = this.frameCallback;
        // The frame callback is optional; with none set, filtering ends here.
        if (frameCallback == null) {
            return;
        } else {
            frameCallback.reportCallMonitor();
        }
    }

    /**
     * Initializes the pipeline, controller and both layers; stopCapture releases the same four.
     */
    @Override
    public void startCapture() {
        this.logger.getClass();
        this.pipeline.init();
        this.controller.init();
        this.overlayLayer.init();
        this.backgroundLayer.init();
    }

    @Override
    public void stopCapture() {
        this.logger.getClass();
        this.pipeline.release();
        this.controller.release();

        this.overlayLayer.release();

        this.backgroundLayer.release();
    }

    public interface FrameCallback {
        void reportCallMonitor();
    }
}
