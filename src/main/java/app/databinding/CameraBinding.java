/*
 * Abstract binding for a camera screen. The constructor sets each of its preview surface, capture
 * button, flash and switch icons, overlay frame and timer text once, as final fields. A subclass
 * must implement setActivity and setRecording.
 */
package app.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.camera.CaptureButton;
import com.galtavik.happy.module.camera.MiCameraActivity;

public abstract class CameraBinding extends ViewDataBinding {

    public final CaptureButton captureButton;
    public final ImageView flashIcon;
    public final FrameLayout overlayFrame;
    public final SurfaceView previewSurface;
    public final TextView timerText;
    public final ImageView switchIcon;
    /**
     * The constructor sets neither activity nor recording, so they start as null and false until a
     * setter or caller assigns them.
     */
    public MiCameraActivity activity;
    public boolean recording;
    /** The screen's close button, where the layout has one. */
    public View backButton;

    public CameraBinding(Object _bindingComponent, View _root, ImageView switchIcon, SurfaceView previewSurface, CaptureButton captureButton, ImageView flashIcon, FrameLayout overlayFrame, TextView timerText) {
        super(0, _root, _bindingComponent);
        this.switchIcon = switchIcon;
        this.previewSurface = previewSurface;
        this.captureButton = captureButton;
        this.flashIcon = flashIcon;
        this.overlayFrame = overlayFrame;
        this.timerText = timerText;
    }

    public abstract void setActivity(MiCameraActivity activity);
    public abstract void setRecording(boolean recording);

}
