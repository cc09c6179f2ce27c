package org.webrtc;

import android.content.Context;

/**
 * Stand-in for the camera (a device): no camera is opened. Starting capture hands one frame of
 * the asked size through the capture filter hook (set process-wide with {@link #a}) to the
 * source, and each camera switch hands one more; switching flips between front and back.
 */
public class Camera1Capturer implements CameraVideoCapturer {
    private static volatile VideoFrameFilterInterface frameFilter;

    /** Sets the process-wide capture filter hook; null removes it. */
    public static void a(VideoFrameFilterInterface filter) {
        frameFilter = filter;
    }

    private final String deviceName;
    private boolean front;
    private CapturerObserver observer;
    private SurfaceTextureHelper helper;
    private boolean capturing;
    private int width = 640;
    private int height = 480;

    public Camera1Capturer(String deviceName, boolean front) {
        this.deviceName = deviceName;
        this.front = front;
    }

    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        this.helper = helper;
        this.observer = observer;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        // The framerate is ignored: one frame goes out now, where WebRTC's capturer keeps
        // delivering camera frames at about that rate until stopped.
        this.width = width;
        this.height = height;
        capturing = true;
        VideoFrameFilterInterface filter = frameFilter;
        if (filter != null) {
            filter.startCapture();
        }
        if (observer != null) {
            observer.onCapturerStarted(true);
        }
        deliverFrame();
    }

    @Override
    public synchronized void stopCapture() throws InterruptedException {
        if (!capturing) {
            return;
        }
        capturing = false;
        VideoFrameFilterInterface filter = frameFilter;
        if (filter != null) {
            filter.stopCapture();
        }
        if (observer != null) {
            observer.onCapturerStopped();
        }
    }

    @Override
    public void switchCamera(CameraSwitchHandler handler) {
        synchronized (this) {
            if (!capturing) {
                if (handler != null) {
                    handler.onCameraSwitchError("Camera switch failed: capture not started");
                }
                return;
            }
            // This flips whatever the device has, where WebRTC's capturer reports a switch error
            // when there is no other camera to switch to.
            front = !front;
            deliverFrame();
        }
        if (handler != null) {
            handler.onCameraSwitchDone(front);
        }
    }

    @Override
    public void dispose() {
        observer = null;
        helper = null;
    }

    private void deliverFrame() {
        final CapturerObserver target = observer;
        if (target == null) {
            return;
        }
        VideoFrame frame = new VideoFrame(VideoFrame.blankTexture(width, height), front ? 270 : 90, System.nanoTime());
        VideoFrameFilterInterface filter = frameFilter;
        if (filter != null) {
            filter.filterTextureFrame(frame, new FilterCallback() {
                @Override
                public void onComplete(VideoFrame filtered) {
                    target.onFrameCaptured(filtered);
                }
            });
        } else {
            target.onFrameCaptured(frame);
        }
    }
}
