/*
 * Binds a profile card, an avatar image, a name title, a country subtitle and an action button,
 * from one observable UserProfile. setProfile stores the profile, sets bit 0 and calls o0. n0 maps
 * changes to the profile's avatar url and country code to their own bits. e() snapshots and clears
 * the flags and updates only the views whose mask matches. The title and subtitle views are fields
 * of this class, not of its parent.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageViewBindingAdapter;
import com.galtavik.happy.support.mvvm.utility.ImageSize;
import com.galtavik.happy.support.mvvm.utility.TextHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.ui.widgets.statelistanimator.StateAnimatorButton;

import app.databinding.TagKeys;
import androidx.appcompat.content.res.AppCompatResources;
import app.view.TextViewUtils;

public final class ProfileCardBinding4 extends HintView {

    // bit 0: profile, bit 2: avatar url, bit 3: country code, bit 4: full rebind
    public long dirtyFlags = 0xffffffffffffffffL;
    public final TextView titleView;
    public final TextView subtitleView;

    public ProfileCardBinding4(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.i0(bindingComponent, view, 5, null, null));
    }

    private ProfileCardBinding4(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RoundedImageView) bindings[1], (StateAnimatorButton) bindings[4]);
        this.avatar.setTag(null);
        this.actionButton.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        o0();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final UserProfile profile = this.profile;
        String userNameFormatString;
        String countryCodeGetCountryNameCountryCode;
        String profileAvatarUrl;
        if ((dirtyFlags & 0x1dL) != 0) {
            // Every mask includes the profile bit 0x1 and the full-rebind bit 0x10. 0x11 is for
            // the title, 0x15 adds the avatar url bit 0x4, 0x19 adds the country code bit 0x8, and
            // 0x1d is the union of all of them.
            userNameFormatString = (dirtyFlags & 0x11L) != 0 ? TextHelper.formatDisplayName(profile) : null;
            if ((dirtyFlags & 0x15L) != 0 && profile != null) {
                profileAvatarUrl = profile.getAvatarUrl();
            } else {
                profileAvatarUrl = null;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // A null profile passes a null country code to getCountryName.
                countryCodeGetCountryNameCountryCode = TextHelper.getCountryName(profile != null ? profile.getCountryCode() : null);
            } else {
                countryCodeGetCountryNameCountryCode = null;
            }
        } else {
            countryCodeGetCountryNameCountryCode = null;
            userNameFormatString = null;
            profileAvatarUrl = null;
        }

        // A change with field id 4 sets only 0x4, so this avatar load runs while the title check
        // (0x11) and the subtitle check (0x19) are skipped.
        if ((dirtyFlags & 0x15L) != 0) {
            RoundedImageView avatar = this.avatar;
            // Loads the image with the default logo drawable and a size taken from the dp_120
            // dimension; with a null profile, the url is null.
            ImageViewBindingAdapter.loadImage(avatar, profileAvatarUrl,
                    AppCompatResources.getDrawable(avatar.getContext(), R.drawable.match_conn_default_logo), null,
                    ImageSize.createAtLeastSize((int) this.avatar.getResources().getDimension(R.dimen.dp_120)), null, null,
                    null, null);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            StateAnimatorButton actionButton = this.actionButton;
            // The action button's state list animator is cleared only on a full rebind.
            actionButton.setStateListAnimatorCompat(null);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewUtils.setTextIfChanged(this.titleView, userNameFormatString);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewUtils.setTextIfChanged(this.subtitleView, countryCodeGetCountryNameCountryCode);
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object observable) {
        if (localFieldId != 0) {
            return false;
        }
        UserProfile changedProfile = (UserProfile) observable;
        // Field id 0 sets the profile bit, 4 sets the avatar url bit and 13 sets the country code
        // bit; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
        } else if (fieldId == 4) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
        } else {
            if (fieldId != 13) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
        }
        return true;
    }

    @Override
    public final boolean p0(int variableId, Object iVariable) {
        if (75 == variableId) {
            setProfile((UserProfile) iVariable);
        } else {
            // Id 31 is read as a Boolean and reported as set; every other id except 75 returns
            // false.
            if (31 != variableId) {
                return false;
            }
            ((Boolean) iVariable).booleanValue();
        }
        return true;
    }

    @Override
    public final void setProfile(UserProfile profile) {
        r0(profile);
        this.profile = profile;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.o0();
    }
}
