package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.camera.MiCameraPreviewActivity;

public abstract class CameraPreviewBinding extends ViewDataBinding {
    /**
     * Public and non-final, unlike the view fields, so it can be replaced after construction.
     */
    public MiCameraPreviewActivity activity;
    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;
    public final VideoView videoView;

    public abstract void setActivity(MiCameraPreviewActivity miCameraPreviewActivity);

    /**
     * Takes one flag; how the four views respond to it is up to the implementing subclass.
     */
    public abstract void setPreviewVisible(boolean z);

    public CameraPreviewBinding(Object bindingComponent, View view, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, VideoView videoView) {
        super(0, view, bindingComponent);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.videoView = videoView;
    }
}
