/*
 * Binds a user profile card: the name, an icon on tycoonText chosen by SessionManager.isJId, a
 * gender-coloured background on ageText, and five click listeners that call into a ChatViewModel.
 * setProfile, setViewModel and UserProfile field notifications each OR a bit into mDirtyFlags and
 * request a rebind. executeBindings then clears the flags under the lock and tests them against
 * masks so that only the affected views change. Bit 0x1 is a new profile or whole-object change,
 * 0x2 a new view model, 0x4/0x8/0x10 are profile fields 39/51/18, and 0x20 is invalidateAll.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import account.SessionManager;
import app.view.TextViewUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.appcompat.content.res.AppCompatResources;
import chat.ChatViewModel;

public final class ProfileCardBinding3 extends ProfileBinding4 {

    /**
     * View ids for slots 9 to 18; slots 0 to 8, the root ConstraintLayout among them, have no id
     * entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_layout, 9);
        sViewsWithIds.put(R.id.iv_bg, 10);
        sViewsWithIds.put(R.id.fl_icon, 11);
        sViewsWithIds.put(R.id.iv_vip, 12);
        sViewsWithIds.put(R.id.ll_name, 13);
        sViewsWithIds.put(R.id.iv_prime, 14);
        sViewsWithIds.put(R.id.tv_id, 15);
        sViewsWithIds.put(R.id.bottom_layout, 16);
        sViewsWithIds.put(R.id.tv_following, 17);
        sViewsWithIds.put(R.id.tv_follower, 18);
    }
    /**
     * Listener instances are created once in executeBindings and reused; each rebind only points
     * them at the current view model.
     */
    public ChatClickListener mChatListener;
    public AvatarClickListener mAvatarListener;
    public ProfileClickListener mProfileListener;
    public GiftClickListener mGiftListener;
    public FollowClickListener mFollowListener;
    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x20.
     */
    public long mDirtyFlags = -1L;
    public final ImageView mboundView2;
    public final TextView tvName;
    public final LinearLayout mboundView6;
    public final LinearLayout mboundView7;

    public ProfileCardBinding3(View root, DataBindingComponent bindingComponent) {
        // Nineteen slots: 0 to 8 without id entries, plus the ten id-mapped views.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }

    private ProfileCardBinding3(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RoundedImageView) bindings[3], (ImageView) bindings[10], (ImageView) bindings[14], (ImageView) bindings[12], (FrameLayout) bindings[9], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[18], (TextView) bindings[17], (TextView) bindings[15], (TextView) bindings[8]);
        this.avatar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvName = (TextView) bindings[4];
        this.tvName.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.ageText.setTag(null);
        this.tycoonText.setTag(null);
        this.roleBadge.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings (0x22, 0x3d, 0x25, 0x29, 0x31), so a
            // full invalidation rewrites every bound view.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the observed UserProfile, is tracked; other slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeProfile((UserProfile) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProfile(UserProfile Profile, int fieldId) {
        // Field id 0 means the whole profile changed and is treated like a new profile (0x1). Ids
        // 39, 51 and 18 each get their own bit so that only the view depending on them is
        // refreshed. Any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 39) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 17 sets the view model and 75 the profile; other ids return false.
        if (17 == variableId) {
            setViewModel((ChatViewModel) variable);
        } else if (75 == variableId) {
            setProfile((UserProfile) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(ChatViewModel ViewModel) {
        // Sets only 0x2, which passes just the 0x22 mask, so a new view model rebinds the click
        // listeners and leaves the text and drawables alone.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setProfile(UserProfile Profile) {
        r0(Profile);
        this.profile = Profile;
        synchronized (this) {
            // Uses the same bit as a whole-object change, so a new profile refreshes the name,
            // icon and background together.
            mDirtyFlags |= 0x1L;
        }
        // Id 75 matches the profile id in setVariable.
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared in one locked step, so bits set by a concurrent setter or
            // notification trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChatViewModel viewModel = this.viewModel;
        UserProfile profile = this.profile;
        ChatClickListener chatListener;
        AvatarClickListener avatarListener;
        ProfileClickListener profileListener;
        GiftClickListener giftListener;
        FollowClickListener followListener;
        // Listeners are built only when the view model or a full invalidation is dirty and the
        // view model is non-null. With a null view model all five stay null, which removes the
        // click handlers at the setOnClickListener step.
        if ((dirtyFlags & 0x22L) != 0L && viewModel != null) {
            chatListener = mChatListener;
            if (chatListener == null) {
                chatListener = new ChatClickListener();
                mChatListener = chatListener;
            }
            chatListener.value = viewModel;
            avatarListener = mAvatarListener;
            if (avatarListener == null) {
                avatarListener = new AvatarClickListener();
                mAvatarListener = avatarListener;
            }
            avatarListener.value = viewModel;
            profileListener = mProfileListener;
            if (profileListener == null) {
                profileListener = new ProfileClickListener();
                mProfileListener = profileListener;
            }
            profileListener.value = viewModel;
            giftListener = mGiftListener;
            if (giftListener == null) {
                giftListener = new GiftClickListener();
                mGiftListener = giftListener;
            }
            giftListener.value = viewModel;
            followListener = mFollowListener;
            if (followListener == null) {
                followListener = new FollowClickListener();
                mFollowListener = followListener;
            }
            followListener.value = viewModel;
        } else {
            chatListener = null;
            avatarListener = null;
            profileListener = null;
            giftListener = null;
            followListener = null;
        }
        Drawable ageIcon;
        Drawable genderBackground;
        String profileName;
        if ((dirtyFlags & 0x3dL) != 0L) {
            // 0x25 covers a new profile, field 39 and invalidateAll.
            long iconFlags = dirtyFlags & 0x25L;
            if (iconFlags != 0L) {
                // A null profile passes null to isJId.
                boolean isJId = SessionManager.isJId(profile != null ? profile.getJId() : null);
                if (iconFlags != 0L) {
                    dirtyFlags |= isJId ? 128L : 64L;
                }
                // isJId true selects ic_charming_value, otherwise the star drawable; both are
                // loaded with tycoonText's context.
                if (isJId) {
                    ageIcon = AppCompatResources.getDrawable(this.tycoonText.getContext(), R.drawable.ic_charming_value);
                } else {
                    ageIcon = AppCompatResources.getDrawable(this.tycoonText.getContext(), R.drawable.star);
                }
            } else {
                ageIcon = null;
            }
            // 0x29 covers a new profile, field 51 and invalidateAll; with no profile the name is
            // bound as null.
            if ((dirtyFlags & 0x29L) != 0L && profile != null) {
                profileName = profile.getName();
            } else {
                profileName = null;
            }
            // 0x31 covers a new profile, field 18 and invalidateAll.
            long genderFlags = dirtyFlags & 0x31L;
            if (genderFlags != 0L) {
                // Gender 2 picks the pink oval; any other value picks the blue one, including the
                // 0 used for a null profile. For example, getGender() returning 1 gives
                // oval10blue.
                boolean isFemale = (profile != null ? profile.getGender() : 0) == 2;
                if (genderFlags != 0L) {
                    dirtyFlags |= isFemale ? 512L : 256L;
                }
                Context context;
                int backgroundId;
                if (isFemale) {
                    context = ageText.getContext();
                    backgroundId = R.drawable.oval10pink;
                } else {
                    context = ageText.getContext();
                    backgroundId = R.drawable.oval10blue;
                }
                genderBackground = AppCompatResources.getDrawable(context, backgroundId);
            } else {
                genderBackground = null;
            }
        } else {
            genderBackground = null;
            ageIcon = null;
            profileName = null;
        }
        // Worked case: a notification for field 51 sets only 0x8. That passes 0x3d and 0x29 but
        // not 0x22, 0x31 or 0x25, so tvName is the only view rewritten.
        if ((dirtyFlags & 0x22L) != 0L) {
            // By the listener classes below: the avatar calls openUserInfo, mboundView2
            // onEmptyAction, mboundView6 openFollowing, mboundView7 openFollowers, and roleBadge
            // openSignIn.
            this.avatar.setOnClickListener(chatListener);
            this.mboundView2.setOnClickListener(profileListener);
            this.mboundView6.setOnClickListener(giftListener);
            this.mboundView7.setOnClickListener(followListener);
            this.roleBadge.setOnClickListener(avatarListener);
        }
        if ((dirtyFlags & 0x29L) != 0L) {
            TextViewUtils.setTextIfChanged(this.tvName, profileName);
        }
        if ((dirtyFlags & 0x31L) != 0L) {
            ViewBindingAdapter.setBackground(this.ageText, genderBackground);
        }
        if ((dirtyFlags & 0x25L) != 0L) {
            // Despite the local name, this is tycoonText, which takes the isJId icon; ageText only
            // receives the gender background.
            TextView ageText = this.tycoonText;
            if (ageIcon != null) {
                // setCompoundDrawablesRelative draws with the bounds already on the drawable, so
                // they are first set to its intrinsic size.
                ageIcon.setBounds(0, 0, ageIcon.getIntrinsicWidth(), ageIcon.getIntrinsicHeight());
            }
            // The array is start, top, end, bottom; only the start slot is replaced and the other
            // three are kept.
            Drawable[] compoundDrawables = ageText.getCompoundDrawablesRelative();
            ageText.setCompoundDrawablesRelative(ageIcon, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
        }
    }

    /**
     * In all five listener classes, value is assigned in executeBindings before the listener is
     * attached, so onClick calls the view model current at the last bind.
     */
    public static final class ChatClickListener implements View.OnClickListener {
        public ChatViewModel value;

        @Override
        public void onClick(View view) {
            this.value.openUserInfo();
        }
    }

    public static final class ProfileClickListener implements View.OnClickListener {
        public ChatViewModel value;

        @Override
        public void onClick(View view) {
            this.value.onEmptyAction();
        }
    }

    public static final class GiftClickListener implements View.OnClickListener {
        public ChatViewModel value;

        @Override
        public void onClick(View view) {
            this.value.openFollowing();
        }
    }

    public static final class FollowClickListener implements View.OnClickListener {
        public ChatViewModel value;

        @Override
        public void onClick(View view) {
            this.value.openFollowers();
        }
    }

    public static final class AvatarClickListener implements View.OnClickListener {
        public ChatViewModel value;

        @Override
        public void onClick(View view) {
            this.value.openSignIn();
        }
    }
}
