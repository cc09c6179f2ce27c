/*
 * Abstract binding for a list row with a rounded avatar, a container and title and subtitle texts.
 * The views are fixed at construction, while the ContactInfo model is a plain public field that
 * callers set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import app.message.ContactInfo;

public abstract class RoundedAvatarItemBinding extends ViewDataBinding {
    public final RoundedImageView avatarView;

    public final LinearLayout container;

    public final TextView subtitleView;

    public final TextView titleView;

    /**
     * The constructor does not set it, so it is null until assigned.
     */
    public ContactInfo model;

    /**
     * The parameter order (container, title, subtitle, avatar) differs from the field order, so
     * subclasses must pass views in this sequence.
     */
    public RoundedAvatarItemBinding(Object bindingComponent, View root, LinearLayout container, TextView titleView, TextView subtitleView, RoundedImageView avatarView) {
        super(0, root, bindingComponent);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.avatarView = avatarView;
    }
}
