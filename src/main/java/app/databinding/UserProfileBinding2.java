/*
 * Abstract base for a profile screen. It keeps final references to the album, avatar, info layout,
 * gender group, two video views, toolbar, name and age text, six item rows and a hint row, all set
 * once in the constructor. Two public fields hold the bound UserProfile and the
 * ProfileEditHandler. This class never writes them, so only the subclasses' implementations of the
 * abstract setters can give them values.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.ui.widgets.AlbumPublicVideoView;
import com.galtavik.happy.ui.widgets.AlbumVideoView;
import com.galtavik.happy.ui.widgets.AlbumView;
import com.galtavik.happy.ui.widgets.ProfileRadioGroup;
import com.galtavik.happy.ui.widgets.Toolbar;
import com.galtavik.happy.ui.widgets.UserItemHintView;
import com.galtavik.happy.ui.widgets.UserItemView;
import com.makeramen.roundedimageview.RoundedImageView;

import profile.ProfileEditHandler;

public abstract class UserProfileBinding2 extends ViewDataBinding {
    public final AlbumView albumView;
    public final RoundedImageView avatarView;
    public final LinearLayout infoLayout;
    public final ProfileRadioGroup genderGroup;
    public final AlbumVideoView videoView;
    public final AlbumPublicVideoView publicVideoView;
    public final Toolbar toolbar;
    public final TextView nameView;
    public final TextView ageView;
    public final UserItemView userItem1;
    public final UserItemView userItem2;
    public final UserItemView userItem3;
    public final UserItemView userItem4;
    public final UserItemView userItem5;
    public final UserItemView userItem6;
    public final UserItemHintView hintItem;

    /**
     * Defaults to null, since nothing in this class assigns it.
     */
    public UserProfile userProfile;

    /**
     * Also defaults to null; it is filled only by a subclass's setProfileListener.
     */
    public ProfileEditHandler profileListener;

    public UserProfileBinding2(Object _bindingComponent, View root,
                                  AlbumView albumView,
                                  RoundedImageView avatarView,
                                  LinearLayout infoLayout,
                                  ProfileRadioGroup genderGroup,
                                  AlbumVideoView videoView,
                                  AlbumPublicVideoView publicVideoView,
                                  Toolbar toolbar,
                                  TextView nameView,
                                  TextView ageView,
                                  UserItemView userItem1,
                                  UserItemView userItem2,
                                  UserItemView userItem3,
                                  UserItemView userItem4,
                                  UserItemView userItem5,
                                  UserItemView userItem6,
                                  UserItemHintView hintItem) {
        // Passes 1 as the first argument, where the other bases here pass 0.
        super(1, root, _bindingComponent);
        this.albumView = albumView;
        this.avatarView = avatarView;
        this.infoLayout = infoLayout;
        this.genderGroup = genderGroup;
        this.videoView = videoView;
        this.publicVideoView = publicVideoView;
        this.toolbar = toolbar;
        this.nameView = nameView;
        this.ageView = ageView;
        this.userItem1 = userItem1;
        this.userItem2 = userItem2;
        this.userItem3 = userItem3;
        this.userItem4 = userItem4;
        this.userItem5 = userItem5;
        this.userItem6 = userItem6;
        this.hintItem = hintItem;
    }

    /**
     * There is no body here; each subclass decides how the profile reaches the views above.
     */
    public abstract void setUserProfile(UserProfile model);

    public abstract void setProfileListener(ProfileEditHandler handler);
}
