/*
 * Abstract holder for a contact card layout that stores the avatar, the name, phone and email text
 * views, a divider and two linear layouts. Several of these are exposed again under second names.
 * The aliases point to the same objects, so a change made through avatarView, iconView or
 * avatarImage affects one view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

import model.ManagerMessage;

public abstract class ContactCardBinding extends ViewDataBinding {
    public final LinearLayout actionLayout;
    public final RoundedImageView avatarImage;
    public final View divider;
    public final TextView emailText;
    public final TextView nameText;
    public final TextView phoneText;

    public final LinearLayout mFlag;

    /**
     * This class neither reads nor writes it, and the constructor leaves it null.
     */
    public ManagerMessage mContact;
    /** The same views under the names the manager message row gives them. */
    public final RoundedImageView avatarView;
    public final RoundedImageView iconView;
    public final LinearLayout contentView;
    public final TextView actionText;
    public final View actionLine;

    public ContactCardBinding(Object bindingComponent, View root
            , LinearLayout actionLayout, TextView emailText, View divider
            , TextView nameText, TextView phoneText, LinearLayout container, RoundedImageView avatarImage) {
        super(0, root, bindingComponent);
        this.actionLayout = actionLayout;
        this.avatarImage = avatarImage;
        this.divider = divider;
        this.emailText = emailText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.mFlag = container;
        // avatarView and iconView both alias avatarImage, contentView aliases actionLayout,
        // actionText aliases emailText, and actionLine aliases divider.
        this.avatarView = avatarImage;
        this.iconView = avatarImage;
        this.contentView = actionLayout;
        this.actionText = emailText;
        this.actionLine = divider;
    }
}
