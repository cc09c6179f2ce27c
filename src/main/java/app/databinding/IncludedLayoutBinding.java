/*
 * Gives the waiting layer shown before a call connects typed access to its video player,
 * background and badge images, avatar, and two plain views. Unlike the other bases here, the
 * caller chooses how many observable local fields are registered. The constructor only stores the
 * views, so showing or hiding layers is left to callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.ui.widgets.video.ExoVideoView;

/**
 * Base of the binding of the layout the live room includes in its viewStub slot (fragment_waiting):
 * the waiting layer before the call connects, with the anchor's looping video, a blurred background
 * picture, the avatar and superstar badge, and the layers hidden when the anchor's media shows.
 */
public abstract class IncludedLayoutBinding extends ViewDataBinding {
    public final ExoVideoView videoPlayer;
    public final ImageView backgroundImage;
    public final ImageView superstarView;
    public final ImageView avatarView;
    public final View upperView;
    public final View placeholderView;

    /**
     * localFieldCount is forwarded unchanged, so it must match the number of observable fields the
     * concrete subclass actually uses.
     */
    public IncludedLayoutBinding(Object bindingComponent, View root, int localFieldCount, ExoVideoView videoPlayer,
            ImageView backgroundImage, ImageView superstarView, ImageView avatarView, View upperView,
            View placeholderView) {
        super(localFieldCount, root, bindingComponent);
        this.videoPlayer = videoPlayer;
        this.backgroundImage = backgroundImage;
        this.superstarView = superstarView;
        this.avatarView = avatarView;
        this.upperView = upperView;
        // placeholderView and upperView are typed as plain View, so only View methods such as
        // visibility can be used on them without a cast.
        this.placeholderView = placeholderView;
    }
}
