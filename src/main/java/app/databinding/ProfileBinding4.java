/*
 * Holds the profile card's views, the UserProfile and ChatViewModel variables, and abstract
 * setters for both. It passes 1 to ViewDataBinding where the other bases shown pass 0. idText and
 * charmsText are second names for userIdText and tycoonText, so both names reach the same
 * TextView.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.model.UserProfile;
import com.makeramen.roundedimageview.RoundedImageView;

import chat.ChatViewModel;

/**
 * Base for a profile card bound from a UserProfile and a ChatViewModel.
 */
public abstract class ProfileBinding4 extends ViewDataBinding
{
    public final RoundedImageView avatar;
    public final ImageView avatarBackground;
    public final ImageView primeBadge;
    public final FrameLayout cardLayout;
    public final ImageView vipBadge;
    public final TextView followerText;
    public final TextView ageText;
    public final TextView followingText;
    public final TextView userIdText;
    public final TextView tycoonText;
    /**
     * Not assigned in this class; subclasses implement setProfile.
     */
    public UserProfile profile;
    /**
     * Not assigned in this class; subclasses implement setViewModel.
     */
    public ChatViewModel viewModel;
    public final TextView roleBadge;
    // The anchor's page (MineFragment) reads the id and the value text under these names.
    public final TextView idText;
    public final TextView charmsText;
    
    /**
     * The parameter order differs from the field order: cardLayout comes after vipBadge, and the
     * text views follow as ageText, tycoonText, followerText, followingText, userIdText,
     * roleBadge.
     */
    public ProfileBinding4(final Object component, final View view, final RoundedImageView avatar, final ImageView avatarBackground, final ImageView primeBadge, final ImageView vipBadge, final FrameLayout cardLayout, final TextView ageText, final TextView tycoonText, final TextView followerText, final TextView followingText, final TextView userIdText, final TextView roleBadge) {
        super(1, view, component);
        this.avatar = avatar;
        this.avatarBackground = avatarBackground;
        this.primeBadge = primeBadge;
        this.vipBadge = vipBadge;
        this.cardLayout = cardLayout;
        this.ageText = ageText;
        this.tycoonText = tycoonText;
        this.followerText = followerText;
        this.followingText = followingText;
        this.userIdText = userIdText;
        this.roleBadge = roleBadge;
        this.idText = userIdText;
        // charmsText is the same TextView object as tycoonText, so text set through one shows
        // through the other.
        this.charmsText = tycoonText;
    }
    
    public abstract void setViewModel(final ChatViewModel viewModel);
    
    public abstract void setProfile(final UserProfile profile);
}
