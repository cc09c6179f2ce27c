package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.model.UserProfile;
import com.makeramen.roundedimageview.RoundedImageView;

import profile.ProfileViewModel;

/**
 * Base for a profile card bound from a UserProfile and a ProfileViewModel.
 */
public abstract class ProfileBinding4 extends ViewDataBinding
{
    public final RoundedImageView avatarView;
    public final ImageView badgeIcon;
    public final ImageView vipIcon;
    public final FrameLayout container;
    public final ImageView genderIcon;
    public final TextView locationText;
    public final TextView ageText;
    public final TextView distanceText;
    public final TextView heightText;
    public final TextView nameText;
    public UserProfile profile;
    public ProfileViewModel viewModel;
    public final TextView weightText;
    
    public ProfileBinding4(final Object component, final View view, final RoundedImageView avatarView, final ImageView badgeIcon, final ImageView vipIcon, final ImageView genderIcon, final FrameLayout container, final TextView nameText, final TextView ageText, final TextView locationText, final TextView distanceText, final TextView heightText, final TextView weightText) {
        // One observed field, unlike most bases; subclasses must handle its change events in their
        // field-change callback.
        super(1, view, component);
        this.avatarView = avatarView;
        this.badgeIcon = badgeIcon;
        this.vipIcon = vipIcon;
        this.genderIcon = genderIcon;
        this.container = container;
        this.nameText = nameText;
        this.ageText = ageText;
        this.locationText = locationText;
        this.distanceText = distanceText;
        this.heightText = heightText;
        this.weightText = weightText;
    }
    
    /**
     * Subclasses store the model and schedule a rebind.
     */
    public abstract void setViewModel(final ProfileViewModel viewModel);
    
    /**
     * Subclasses store the profile and schedule a rebind.
     */
    public abstract void setProfile(final UserProfile profile);
}
