/*
 * Relays the outcome of a WebRTC camera switch: it first clears the renderer's started flag, then
 * reports either the front-camera boolean or the error text, wrapped in an Exception, to the
 * optional callback.
 */
package app.common;

import callback.ResultCallback;

import com.galtavik.happy.module.live.present.MirrorCallback;

import org.webrtc.CameraVideoCapturer;

public final class CameraSwitchListener implements CameraVideoCapturer.CameraSwitchHandler {
    public final VideoCallRenderer owner;
    public final ResultCallback callback;


    /**
     * A MirrorCallback is held as a ResultCallback; null is allowed and skips reporting.
     */
    public CameraSwitchListener(VideoCallRenderer owner, MirrorCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onCameraSwitchDone(boolean isFrontCamera) {
        owner.started = false;
        ResultCallback cb = this.callback;
        if (cb != null) {
            cb.onSuccess(isFrontCamera);
        }
    }

    @Override
    public final void onCameraSwitchError(String errorDescription) {
        owner.started = false;
        ResultCallback cb = this.callback;
        if (cb != null) {
            cb.onFailure(new Exception(errorDescription));
        }
    }
}
