/*
 * Abstract base binding for a video item holding a cover ImageView, a container FrameLayout, a
 * loading ProgressBar and an ExoVideoView. It passes 0, the root and the component to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.video.ExoVideoView;

public abstract class VideoPlayerBinding extends ViewDataBinding
{
    public final ImageView coverImage;
    public final FrameLayout container;
    public final ProgressBar loadingIndicator;
    public final ExoVideoView videoView;
    
    /**
     * The fields are assigned in parameter order: cover, container, loading indicator, video view.
     */
    public VideoPlayerBinding(final Object component, final View view, final ImageView coverImage, final FrameLayout container, final ProgressBar loadingIndicator, final ExoVideoView videoView) {
        super(0, view, component);
        this.coverImage = coverImage;
        this.container = container;
        this.loadingIndicator = loadingIndicator;
        this.videoView = videoView;
    }
}
