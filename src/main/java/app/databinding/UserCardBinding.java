/*
 * Abstract binding for a user card. It holds the card's views as final fields and keeps a mutable
 * User field. How a User reaches those views is left to the subclass that implements setUser; this
 * class never reads user itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import co.weldania.core.dao.User;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class UserCardBinding extends ViewDataBinding {
    public final RoundedImageView avatarView;
    public final FrameLayout avatarFrame;
    public final ImageView avatarImage;
    public final TextView ageText;
    public final LinearLayout ageLayout;
    public final TextView badgeText;
    public final TextView countryText;
    public final LinearLayout countryLayout;
    public final View divider;
    public final LinearLayout genderLayout;
    public final TextView levelText;
    public final ImageView maskImage;
    public final TextView nameText;
    public final TextView statusText;
    public User user;
    public final ImageView starImage;

    /**
     * Stores each of the fifteen view arguments in its matching field. Many arguments share a type
     * (TextView, LinearLayout, ImageView), so the caller's order alone decides which view lands in
     * which field.
     */
    public UserCardBinding(Object bindingComponent, View root, View divider, FrameLayout avatarFrame, ImageView avatarImage, ImageView maskImage, ImageView starImage, TextView nameText, LinearLayout countryLayout, LinearLayout genderLayout, LinearLayout ageLayout, TextView ageText, TextView countryText, TextView levelText, TextView statusText, RoundedImageView avatarView, TextView badgeText) {
        super(0, root, bindingComponent);
        this.divider = divider;
        this.avatarFrame = avatarFrame;
        this.avatarImage = avatarImage;
        this.maskImage = maskImage;
        this.starImage = starImage;
        this.nameText = nameText;
        this.countryLayout = countryLayout;
        this.genderLayout = genderLayout;
        this.ageLayout = ageLayout;
        this.ageText = ageText;
        this.countryText = countryText;
        this.levelText = levelText;
        this.statusText = statusText;
        this.avatarView = avatarView;
        this.badgeText = badgeText;
    }

    /**
     * Subclasses decide whether to store the value in user and how to write it to the views.
     */
    public abstract void setUser(User user2);
}
