package org.webrtc;

import android.content.Context;
import android.view.SurfaceView;

/**
 * Stand-in for WebRTC's surface renderer: a SurfaceView that takes frames once initialised,
 * reports the first frame and each change of size to its events, and draws nothing.
 */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents events;
    private boolean initialized;
    private boolean firstFrameRendered;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;
    private boolean mirror;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    /**
     * sharedContext is ignored and nothing is drawn; WebRTC's renders each frame through EGL.
     */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        this.events = rendererEvents;
        initialized = true;
        firstFrameRendered = false;
    }

    public void release() {
        initialized = false;
        events = null;
    }

    /**
     * Only kept here; WebRTC's mirrors the drawn picture.
     */
    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public boolean isMirrored() {
        return mirror;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    /**
     * Does nothing here; WebRTC's sets the surface holder's fixed size to the frame's size.
     */
    public void setEnableHardwareScaler(boolean enabled) {
    }

    @Override
    public void onFrame(VideoFrame frame) {
        RendererCommon.RendererEvents target;
        boolean first;
        boolean resized;
        synchronized (this) {
            if (!initialized) {
                return;
            }
            target = events;
            first = !firstFrameRendered;
            firstFrameRendered = true;
            resized = frame.getRotatedWidth() != frameWidth || frame.getRotatedHeight() != frameHeight
                    || frame.getRotation() != frameRotation;
            frameWidth = frame.getRotatedWidth();
            frameHeight = frame.getRotatedHeight();
            frameRotation = frame.getRotation();
        }
        if (target != null) {
            if (first) {
                target.onFirstFrameRendered();
            }
            if (resized) {
                target.onFrameResolutionChanged(frameWidth, frameHeight, frameRotation);
            }
        }
    }
}
