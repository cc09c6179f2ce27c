/*
 * Abstract base binding for a layout with a rounded avatar, a badge, a frame image, a progress bar
 * and two text views, plus two data values: a call event and a name. Subclasses must implement
 * setUserInfo and setName. The public nullable fields userInfo and nameText hold state those
 * implementations can read and write.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.message.CallEvent;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProgressImageBinding2 extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView frameImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
      public ProgressImageBinding2(Object _bindingComponent, View _root
        , RoundedImageView avatarImage
        , ImageView badgeImage
        , ImageView frameImage
        , ProgressBar progressBar
        , TextView titleText
        , TextView subtitleText
    ) {
        super(0, _root, _bindingComponent);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.frameImage = frameImage;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Each subclass decides how a new call event reaches the views, and null is allowed.
     */
    public abstract void setUserInfo(@Nullable CallEvent callEvent);
    @Nullable
    public CallEvent userInfo;

    public abstract void setName(@Nullable java.lang.String name);
    @Nullable
    public String nameText;
}
