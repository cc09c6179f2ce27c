/*
 * Holds an avatar row's name text, rounded avatar image, badge image and LinearLayout container as
 * public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RoundAvatarBinding extends ViewDataBinding {
    // views
    public final LinearLayout container;
    public final ImageView badge;
    public final RoundedImageView avatar;
    public final TextView nameText;

    /**
     * Views are taken as name, avatar, badge, container; unlike the other holders here, it passes
     * 1, not 0, as the first super argument.
     */
    public RoundAvatarBinding(Object component, View root, TextView nameText,
                              RoundedImageView avatar, ImageView badge, LinearLayout container) {
        super(1, root, component);
        this.nameText = nameText;
        this.avatar = avatar;
        this.badge = badge;
        this.container = container;
    }
}
