/*
 * Abstract binding base for a profile list item, holding ten views plus an AnchorItem view model.
 * The constructor copies the views into final fields. viewModel starts null, and because
 * setViewModel is abstract, storing the model and rebinding are up to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import match.AnchorItem;

public abstract class ProfileItemBinding extends ViewDataBinding {
    public AnchorItem viewModel;
    public final TextView nameText;
    public final AppCompatImageView avatarIcon;
    public final RoundedImageView avatarImage;
    public final TextView coinsText;
    public final AppCompatImageView onlineIcon;
    public final ImageView primeIcon;
    public final LinearLayout onlineContainer;
    public final TextView onlineText;
    public final TextView lastTimeText;
    public final TextView statusText;

    /**
     * Parameter order differs from field order, and several parameters share types, so subclasses
     * must pass views by this signature's positions.
     */
    public ProfileItemBinding(Object component, View root, TextView nameText, AppCompatImageView avatarIcon, RoundedImageView avatarImage, TextView coinsText, AppCompatImageView onlineIcon, ImageView primeIcon, LinearLayout onlineContainer, TextView onlineText, TextView lastTimeText, TextView statusText) {
        super(0, root, component);
        this.nameText = nameText;
        this.avatarIcon = avatarIcon;
        this.avatarImage = avatarImage;
        this.coinsText = coinsText;
        this.onlineIcon = onlineIcon;
        this.primeIcon = primeIcon;
        this.onlineContainer = onlineContainer;
        this.onlineText = onlineText;
        this.lastTimeText = lastTimeText;
        this.statusText = statusText;
    }

    public abstract void setViewModel(AnchorItem viewModel);
}
