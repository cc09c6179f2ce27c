/*
 * Abstract data binding that holds a rounded avatar image and an icon image as final fields for
 * subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AvatarBinding2 extends ViewDataBinding {

    public final RoundedImageView avatarView;
    public final ImageView iconView;

    /**
     * The icon view comes before the avatar view in this parameter list, the reverse of the field
     * order, so callers must pass them in this order.
     */
    public AvatarBinding2(View root, ImageView iconView, RoundedImageView avatarView, Object bindingComponent) {
        super(0, root, bindingComponent);
        this.avatarView = avatarView;
        this.iconView = iconView;
    }
}
