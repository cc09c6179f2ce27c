/*
 * Abstract base that keeps eleven views as final public fields and exposes the same views a second
 * time under eleven other names. The constructor stores each argument once under its own name and
 * once under its second name, so both names always refer to the same view object, and no field is
 * reassigned afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProfileBinding2 extends ViewDataBinding {
    public final FrameLayout rootFrame;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final TextView nameText;
    public final LinearLayout infoLayout;
    public final RoundedImageView avatarView;
    public final TextView levelText;
    public final TextView followText;
    public final TextView fansText;
    public final TextView likeText;
    public final ImageView vipIcon;
    // The video history row (item_video_history) reads the same views under these names.
    public final FrameLayout itemRoot;
    public final RoundedImageView ivAvatar;
    public final ImageView ivOnlineStatus;
    public final ImageView ivHighlight;
    public final ImageView unreadIndicator;
    public final LinearLayout onlineStatusLayout;
    public final TextView tvName;
    public final TextView tvTime;
    public final TextView tvCount;
    public final TextView tvCallStatus;
    public final TextView tvOnlineStatus;

    public ProfileBinding2(Object parentComponent, View root, FrameLayout rootFrame, ImageView avatarImage, ImageView badgeImage, TextView nameText, LinearLayout infoLayout, RoundedImageView avatarView, TextView levelText, TextView followText, TextView fansText, TextView likeText, ImageView vipIcon) {
        super(0, root, parentComponent);
        this.rootFrame = rootFrame;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.infoLayout = infoLayout;
        this.avatarView = avatarView;
        this.levelText = levelText;
        this.followText = followText;
        this.fansText = fansText;
        this.likeText = likeText;
        this.vipIcon = vipIcon;
        // The second names do not line up with the first: tvName is fansText, tvTime is nameText,
        // tvOnlineStatus is levelText and ivOnlineStatus is avatarImage, so text set through
        // tvName shows in the view held as fansText.
        this.itemRoot = rootFrame;
        this.ivAvatar = avatarView;
        this.ivOnlineStatus = avatarImage;
        this.ivHighlight = badgeImage;
        this.unreadIndicator = vipIcon;
        this.onlineStatusLayout = infoLayout;
        this.tvName = fansText;
        this.tvTime = nameText;
        this.tvCount = followText;
        this.tvCallStatus = likeText;
        this.tvOnlineStatus = levelText;
    }
}
