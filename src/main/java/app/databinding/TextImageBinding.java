/*
 * Abstract base that holds a rounded avatar, a badge image and a title text view, plus a String
 * field that this class never writes; subclasses implement setText for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class TextImageBinding extends ViewDataBinding {
    public final RoundedImageView avatarView;
    public final ImageView badgeView;
    public final TextView titleView;

    /**
     * Defaults to null, since nothing in this class assigns it.
     */
    public String text;

    public TextImageBinding(Object _bindingComponent, View root,
                               RoundedImageView avatarView,
                               ImageView badgeView,
                               TextView titleView) {
        super(0, root, _bindingComponent);
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.titleView = titleView;
    }

    public abstract void setText(String item);
}
