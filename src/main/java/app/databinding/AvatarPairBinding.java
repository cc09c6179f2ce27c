/*
 * Abstract binding that keeps a layout's rounded avatar image and badge image as final fields; its
 * constructor takes the badge view before the avatar view, with the binding component last.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarPairBinding extends ViewDataBinding {

    public final RoundedImageView avatarImage;
    public final ImageView badgeImage;

    public AvatarPairBinding(View root, ImageView badgeImage, RoundedImageView avatarImage
            , Object bindingComponent) {
        super(0, root, bindingComponent);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
    }
}
