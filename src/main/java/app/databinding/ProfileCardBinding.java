/*
 * Abstract base for a profile card. The constructor stores thirteen views in final fields and
 * tracks no observable fields. The card's ConversationModel lives in the mutable mViewModel field,
 * which the constructor leaves null, so it stays null until something assigns it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import conversation.ConversationModel;

public abstract class ProfileCardBinding extends ViewDataBinding {

    /**
     * Same-typed neighbours can be swapped without a compile error. This covers avatarImage and
     * coverImage, and the six TextViews from priceText to levelText.
     */
    public ProfileCardBinding(Object _bindingComponent, View _root, android.widget.FrameLayout frame, com.makeramen.roundedimageview.RoundedImageView avatarImage, com.makeramen.roundedimageview.RoundedImageView coverImage, android.widget.ImageView badgeImage, android.widget.TextView nameText, android.widget.LinearLayout infoLayout, android.widget.TextView priceText, android.widget.TextView coinText, android.widget.TextView countryText, android.widget.TextView ageText, android.widget.TextView vipText, android.widget.TextView levelText, android.widget.ImageView onlineIcon) {
        super(0, _root, _bindingComponent);
        this.frame = frame;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.infoLayout = infoLayout;
        this.priceText = priceText;
        this.coinText = coinText;
        this.countryText = countryText;
        this.ageText = ageText;
        this.vipText = vipText;
        this.levelText = levelText;
        this.onlineIcon = onlineIcon;
    }

    public final android.widget.FrameLayout frame;

    public final com.makeramen.roundedimageview.RoundedImageView avatarImage;

    public final com.makeramen.roundedimageview.RoundedImageView coverImage;

    public final android.widget.ImageView badgeImage;

    public final android.widget.TextView nameText;

    public final android.widget.LinearLayout infoLayout;

    public final android.widget.TextView priceText;

    public final android.widget.TextView coinText;

    public final android.widget.TextView countryText;

    public final android.widget.TextView ageText;

    public final android.widget.TextView vipText;

    public final android.widget.TextView levelText;

    public final android.widget.ImageView onlineIcon;

    /**
     * Not final and not set by the constructor, so it is null until assigned.
     */
    public ConversationModel mViewModel;
}
