/*
 * Binds a profile-editing screen to a UserProfile and a ProfileEditHandler. setVariable or the
 * typed setters store them, set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock and, for each matching bit group, rereads only the affected
 * profile fields, turning empty or null values into "" before writing them as the right-hand text
 * of the rows. When the handler changes, eight cached click listener objects are pointed at it and
 * attached to the content layout and the rows. Change reports for the observed profile arrive
 * through n0 and mark only the field that changed.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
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

public final class ProfileEditBinding2 extends UserProfileBinding2 {

    /**
     * Maps layout view ids to slots 9–17 of the 18-slot array that mapBindings fills; slots 0–8
     * are not listed here and are filled from the layout's own tagged views, so the constructor's
     * casts depend on this exact numbering.
     */
    public static final SparseIntArray sViewIds;
    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.toolbar, 9);
        sViewIds.put(R.id.tv_need_edit, 10);
        sViewIds.put(R.id.tv_avatar, 11);
        sViewIds.put(R.id.iv_avatar, 12);
        sViewIds.put(R.id.ll_anchor_edit, 13);
        sViewIds.put(R.id.av_photo, 14);
        sViewIds.put(R.id.public_video_view, 15);
        sViewIds.put(R.id.private_video_view, 16);
        sViewIds.put(R.id.prg, 17);
    }
    // click listeners, created lazily and reused between bindings
    public TalentClickListener talentClickListener;
    public WelcomeClickListener welcomeClickListener;
    public NameClickListener nameClickListener;
    public ContentLayoutClickListener contentLayoutClickListener;
    public GenderClickListener genderClickListener;
    public BirthdayClickListener birthdayClickListener;
    public HobbyClickListener hobbyClickListener;
    public AboutClickListener aboutClickListener;
    /**
     * Slot 1 of the mapped views; it receives the photo-options click listener and has no text
     * bound to it.
     */
    public final LinearLayout contentLayout;

    /**
     * mapBindings walks root and returns an 18-element array (slots 0–17) that the private
     * constructor casts to the expected view types; a view of another type in a slot fails there
     * with ClassCastException.
     */
    public ProfileEditBinding2(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewIds));
    }
    /**
     * Slots 2–17 go to the superclass, slots 0 and 1 are handled here. The tag of each mapped view
     * is then cleared, this binding is stored on root under TagKeys.dataBinding, and the first
     * full bind is scheduled.
     */
    private ProfileEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AlbumView) bindings[14]
            , (RoundedImageView) bindings[12]
            , (LinearLayout) bindings[13]
            , (ProfileRadioGroup) bindings[17]
            , (AlbumVideoView) bindings[16]
            , (AlbumPublicVideoView) bindings[15]
            , (Toolbar) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (UserItemView) bindings[5]
            , (UserItemView) bindings[4]
            , (UserItemView) bindings[7]
            , (UserItemView) bindings[3]
            , (UserItemView) bindings[2]
            , (UserItemView) bindings[6]
            , (UserItemHintView) bindings[8]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.userItem1.setTag(null);
        this.userItem2.setTag(null);
        this.userItem3.setTag(null);
        this.userItem4.setTag(null);
        this.userItem5.setTag(null);
        this.userItem6.setTag(null);
        this.hintItem.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        // Runs last so every view field is assigned before a rebind can touch it; it sets bit
        // 0x100, which every mask tested in executeBindings includes.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work; reading under the same lock as the
        // writers makes a bit set on another thread visible here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs, since 0x100 is part of every mask tested in executeBindings
        // (0x104, 0x109, 0x111, 0x121, 0x141, 0x181) and so alone forces the listeners and all
        // five text rows to refresh.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        // Local field 0 is the observed UserProfile; a report for any other local field returns
        // false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeUserProfile((UserProfile) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a profile property id into one dirty bit: 0 sets 0x1 (all profile rows), 51 sets 0x8
     * (name row), 5 sets 0x10 (birthday row), 1 sets 0x20 (about row), 68 sets 0x40 (talent row),
     * 77 sets 0x80 (welcome row). Any other id returns false and changes nothing. For example a
     * report with id 68 sets 0x40, so the next pass matches only mask 0x141 and rewrites just
     * userItem6.
     */
    private boolean onChangeUserProfile(UserProfile UserProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Ids 5, 17 and 75 return true, anything else false. A value of the wrong class for its id
        // throws ClassCastException, while null passes the casts and is stored.
        boolean variableSet = true;
            if (5 == variableId) {
                // the birthday variable is accepted but nothing is bound to it
                UserProfile.Birthday birthday = (UserProfile.Birthday) variable;
            }
            else if (17 == variableId) {
                setProfileListener((ProfileEditHandler) variable);
            }
            else if (75 == variableId) {
                setUserProfile((UserProfile) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public final void setProfileListener(ProfileEditHandler ProfileListener) {
        // Bit 0x4 appears only in the listener mask 0x104, so replacing the handler rewires click
        // listeners without rereading any profile text.
        this.profileListener = ProfileListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public final void setUserProfile(UserProfile UserProfile) {
        // r0 is called with the new profile before the field is replaced; bit 0x1 is shared by all
        // five profile masks, so the next pass rereads every field.
        r0(UserProfile);
        this.userProfile = UserProfile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copying and then zeroing mDirtyFlags under the lock means a change arriving while views
        // are updated sets fresh bits and is handled by a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userProfileWelcomeJavaLangStringEmptyStringWelcome = null;
        com.galtavik.happy.model.UserProfile.Birthday userProfileBirthday = null;
        java.lang.String userProfileTalent = null;
        boolean userProfileWelcomeJavaLangStringEmpty = false;
        java.lang.String userProfileNameJavaLangStringEmptyStringName = null;
        java.lang.String userProfileAbout = null;
        boolean userProfileAboutJavaLangStringEmpty = false;
        java.lang.String userProfileAboutJavaLangStringEmptyStringAbout = null;
        java.lang.String userProfileName = null;
        java.lang.String userProfileBirthdayJavaLangStringEmpty = null;
        java.lang.String userProfileBirthdayToFormatedString = null;
        java.lang.String userProfileTalentJavaLangStringEmptyStringTalent = null;
        boolean userProfileTalentJavaLangStringEmpty = false;
        boolean userProfileNameJavaLangStringEmpty = false;
        boolean userProfileBirthdayJavaLangObjectNull = false;
            // Both inputs are read once into locals, so one pass works with a single handler and
            // profile even if a setter replaces the fields meanwhile.
            ProfileEditHandler profileListenerProfile = profileListener;
            com.galtavik.happy.model.UserProfile userProfileProfile = userProfile;
        // These stay null unless the listener block below runs, so with a null handler and bit 0x4
        // or 0x100 set, the views' click listeners are cleared at the end.
        TalentClickListener talentClickListenerThis = null;
        WelcomeClickListener welcomeClickListenerThis = null;
        NameClickListener nameClickListenerThis = null;
        ContentLayoutClickListener contentLayoutClickListenerThis = null;
        GenderClickListener genderClickListenerThis = null;
        BirthdayClickListener birthdayClickListenerThis = null;
        HobbyClickListener hobbyClickListenerThis = null;
        AboutClickListener aboutClickListenerThis = null;
        // Runs only when the handler or everything is dirty and a handler exists. Each listener
        // object is created on first use and kept in its field, and afterwards only its value is
        // swapped, so the same eight objects serve every later handler.
        if ((dirtyFlags & 0x104L) != 0 && profileListenerProfile != null) {
            talentClickListenerThis = talentClickListener;
            if (talentClickListenerThis == null) {
                talentClickListenerThis = new TalentClickListener();
                talentClickListener = talentClickListenerThis;
            }
            talentClickListenerThis.value = profileListenerProfile;
            welcomeClickListenerThis = welcomeClickListener;
            if (welcomeClickListenerThis == null) {
                welcomeClickListenerThis = new WelcomeClickListener();
                welcomeClickListener = welcomeClickListenerThis;
            }
            welcomeClickListenerThis.value = profileListenerProfile;
            nameClickListenerThis = nameClickListener;
            if (nameClickListenerThis == null) {
                nameClickListenerThis = new NameClickListener();
                nameClickListener = nameClickListenerThis;
            }
            nameClickListenerThis.value = profileListenerProfile;
            contentLayoutClickListenerThis = contentLayoutClickListener;
            if (contentLayoutClickListenerThis == null) {
                contentLayoutClickListenerThis = new ContentLayoutClickListener();
                contentLayoutClickListener = contentLayoutClickListenerThis;
            }
            contentLayoutClickListenerThis.value = profileListenerProfile;
            genderClickListenerThis = genderClickListener;
            if (genderClickListenerThis == null) {
                genderClickListenerThis = new GenderClickListener();
                genderClickListener = genderClickListenerThis;
            }
            genderClickListenerThis.value = profileListenerProfile;
            birthdayClickListenerThis = birthdayClickListener;
            if (birthdayClickListenerThis == null) {
                birthdayClickListenerThis = new BirthdayClickListener();
                birthdayClickListener = birthdayClickListenerThis;
            }
            birthdayClickListenerThis.value = profileListenerProfile;
            hobbyClickListenerThis = hobbyClickListener;
            if (hobbyClickListenerThis == null) {
                hobbyClickListenerThis = new HobbyClickListener();
                hobbyClickListener = hobbyClickListenerThis;
            }
            hobbyClickListenerThis.value = profileListenerProfile;
            aboutClickListenerThis = aboutClickListener;
            if (aboutClickListenerThis == null) {
                aboutClickListenerThis = new AboutClickListener();
                aboutClickListener = aboutClickListenerThis;
            }
            aboutClickListenerThis.value = profileListenerProfile;
        }
        // 0x1f9 is the union of the five profile masks, each built as 0x1 (whole profile) | 0x100
        // (invalidateAll) | one per-field bit, so a single-field report rereads only that field.
        if ((dirtyFlags & 0x1f9L) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                    // With a null profile the getter is skipped, talent stays null and
                    // TextUtils.isEmpty(null) is true, so the row later shows ""; the other four
                    // fields follow the same rule.
                    if (userProfileProfile != null) {
                        // read userProfile.talent
                        userProfileTalent = userProfileProfile.getTalent();
                    }
                // read userProfile.talent.empty
                userProfileTalentJavaLangStringEmpty = TextUtils.isEmpty(userProfileTalent);
                if((dirtyFlags & 0x141L) != 0) {
                    if(userProfileTalentJavaLangStringEmpty) {
                            dirtyFlags |= 0x1000L;
                        }
                    else {
                            dirtyFlags |= 0x800L;
                        }
                }
            }
            // Name mask 0x109 is 0x100 | 0x8 | 0x1; the emptiness result chosen here decides the
            // text for userItem5.
            if ((dirtyFlags & 0x109L) != 0) {
                    if (userProfileProfile != null) {
                        // read userProfile.name
                        userProfileName = userProfileProfile.getName();
                    }
                // read userProfile.name.empty
                userProfileNameJavaLangStringEmpty = TextUtils.isEmpty(userProfileName);
                if((dirtyFlags & 0x109L) != 0) {
                    if(userProfileNameJavaLangStringEmpty) {
                            dirtyFlags |= 0x4000L;
                        }
                    else {
                            dirtyFlags |= 0x2000L;
                        }
                }
            }
            // Birthday mask 0x111; unlike the string fields it is tested for null, not emptiness,
            // because it is an object that is formatted later.
            if ((dirtyFlags & 0x111L) != 0) {
                    if (userProfileProfile != null) {
                        // read userProfile.birthday
                        userProfileBirthday = userProfileProfile.getBirthday();
                    }
                // read userProfile.birthday == null
                userProfileBirthdayJavaLangObjectNull = (userProfileBirthday) == (null);
                // 0x8000 records a non-null birthday on the local copy; the later test on it is
                // what allows toFormatedString to run.
                if((dirtyFlags & 0x111L) != 0) {
                    if(userProfileBirthdayJavaLangObjectNull) {
                            dirtyFlags |= 0x10000L;
                        }
                    else {
                            dirtyFlags |= 0x8000L;
                        }
                }
            }
            // Welcome mask 0x181; the value read here is kept in the same variable that is later
            // shown, and only an empty result is replaced.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (userProfileProfile != null) {
                        // read userProfile.welcome
                        userProfileWelcomeJavaLangStringEmptyStringWelcome = userProfileProfile.getWelcome();
                    }
                // read userProfile.welcome.empty
                userProfileWelcomeJavaLangStringEmpty = TextUtils.isEmpty(userProfileWelcomeJavaLangStringEmptyStringWelcome);
                if((dirtyFlags & 0x181L) != 0) {
                    if(userProfileWelcomeJavaLangStringEmpty) {
                            dirtyFlags |= 0x400L;
                        }
                    else {
                            dirtyFlags |= 0x200L;
                        }
                }
            }
            // About mask 0x121; the result feeds the text of userItem1.
            if ((dirtyFlags & 0x121L) != 0) {
                    if (userProfileProfile != null) {
                        // read userProfile.about
                        userProfileAbout = userProfileProfile.getAbout();
                    }
                // read userProfile.about.empty
                userProfileAboutJavaLangStringEmpty = TextUtils.isEmpty(userProfileAbout);
                if((dirtyFlags & 0x121L) != 0) {
                    if(userProfileAboutJavaLangStringEmpty) {
                            dirtyFlags |= 0x40000L;
                        }
                    else {
                            dirtyFlags |= 0x20000L;
                        }
                }
            }
        }
            // Set only when the birthday branch ran and found a value, so formatting is skipped on
            // passes that do not touch the birthday row.
            if ((dirtyFlags & 0x8000L) != 0) {
                    // read userProfile.birthday.toFormatedString()
                    if(userProfileBirthday != null) {
                        userProfileBirthdayToFormatedString = userProfileBirthday.toFormatedString();
                    }
            }
        // No else is needed because the variable already holds the value read from the profile;
        // null or "" becomes "", while a value such as "Hi" stays as is.
        if((dirtyFlags & 0x181L) != 0) {
                if(userProfileWelcomeJavaLangStringEmpty) {
                    userProfileWelcomeJavaLangStringEmptyStringWelcome = "";
                }
        }
        // Example: a null or empty talent gives "", while "Singing" is passed through unchanged.
        if((dirtyFlags & 0x141L) != 0) {
                if(userProfileTalentJavaLangStringEmpty) {
                    userProfileTalentJavaLangStringEmptyStringTalent = "";
                }
                else {
                    userProfileTalentJavaLangStringEmptyStringTalent = userProfileTalent;
                }
        }
        if((dirtyFlags & 0x109L) != 0) {
                if(userProfileNameJavaLangStringEmpty) {
                    userProfileNameJavaLangStringEmptyStringName = "";
                }
                else {
                    userProfileNameJavaLangStringEmptyStringName = userProfileName;
                }
        }
        if((dirtyFlags & 0x121L) != 0) {
                if(userProfileAboutJavaLangStringEmpty) {
                    userProfileAboutJavaLangStringEmptyStringAbout = "";
                }
                else {
                    userProfileAboutJavaLangStringEmptyStringAbout = userProfileAbout;
                }
        }
        // A present birthday shows its toFormatedString() text; a missing birthday or a null
        // profile shows "".
        if((dirtyFlags & 0x111L) != 0) {
                if(userProfileBirthdayJavaLangObjectNull) {
                    userProfileBirthdayJavaLangStringEmpty = "";
                }
                else {
                    userProfileBirthdayJavaLangStringEmpty = userProfileBirthdayToFormatedString;
                }
        }
        // Row wiring: contentLayout opens photo options, userItem1 edits about, userItem2 shows
        // the birthday picker, userItem3 opens the country picker, userItem4 shows gender options,
        // userItem5 edits the name, userItem6 edits the talent and hintItem edits the welcome
        // text; with a null handler all eight receive null.
        if ((dirtyFlags & 0x104L) != 0) {
            this.contentLayout.setOnClickListener(contentLayoutClickListenerThis);
            this.userItem1.setOnClickListener(aboutClickListenerThis);
            this.userItem2.setOnClickListener(birthdayClickListenerThis);
            this.userItem3.setOnClickListener(hobbyClickListenerThis);
            this.userItem4.setOnClickListener(genderClickListenerThis);
            this.userItem5.setOnClickListener(nameClickListenerThis);
            this.userItem6.setOnClickListener(talentClickListenerThis);
            this.hintItem.setOnClickListener(welcomeClickListenerThis);
        }
        // Each row's text is written only when its own mask matched, so a name-only change (bit
        // 0x8) leaves the text of every other row untouched.
        if ((dirtyFlags & 0x121L) != 0) {
            this.userItem1.setRightText(userProfileAboutJavaLangStringEmptyStringAbout);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.userItem2.setRightText(userProfileBirthdayJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.userItem5.setRightText(userProfileNameJavaLangStringEmptyStringName);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.userItem6.setRightText(userProfileTalentJavaLangStringEmptyStringTalent);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            this.hintItem.setRightText(userProfileWelcomeJavaLangStringEmptyStringWelcome);
        }
    }
    /**
     * Attached to userItem1; a click calls editAbout on the handler last assigned to value by
     * executeBindings.
     */
    public static final class AboutClickListener implements android.view.View.OnClickListener{
        public ProfileEditHandler value;

        @Override
        public void onClick(android.view.View view) {
            this.value.editAbout();
        }
    }
    /**
     * Attached to userItem3; a click calls openCountryPicker on the stored handler.
     */
    public static final class HobbyClickListener implements android.view.View.OnClickListener{
        public ProfileEditHandler value;

        @Override
        public void onClick(android.view.View view) {
            this.value.openCountryPicker();
        }
    }
    /**
     * Attached to userItem2; a click calls showBirthdayPicker on the stored handler.
     */
    public static final class BirthdayClickListener implements android.view.View.OnClickListener{
        public ProfileEditHandler value;

        @Override
        public void onClick(android.view.View view) {
            this.value.showBirthdayPicker();
        }
    }
    /**
     * Attached to userItem4; a click calls showGenderOptions on the stored handler.
     */
    public static final class GenderClickListener implements android.view.View.OnClickListener{
        public ProfileEditHandler value;

        @Override
        public void onClick(android.view.View view) {
            this.value.showGenderOptions();
        }
    }
    /**
     * Attached to contentLayout; a click calls showPhotoOptions on the stored handler.
     */
    public static final class ContentLayoutClickListener implements android.view.View.OnClickListener{
        public ProfileEditHandler value;

        @Override
        public void onClick(android.view.View view) {
            this.value.showPhotoOptions();
        }
    }
    /**
     * Attached to userItem5; a click calls editName on the stored handler.
     */
    public static final class NameClickListener implements android.view.View.OnClickListener{
        public ProfileEditHandler value;

        @Override
        public void onClick(android.view.View view) {
            this.value.editName();
        }
    }
    /**
     * Attached to hintItem; a click calls editWelcome on the stored handler.
     */
    public static final class WelcomeClickListener implements android.view.View.OnClickListener{
        public ProfileEditHandler value;

        @Override
        public void onClick(android.view.View view) {
            this.value.editWelcome();
        }
    }
    /**
     * Attached to userItem6; a click calls editTalent on the stored handler.
     */
    public static final class TalentClickListener implements android.view.View.OnClickListener{
        public ProfileEditHandler value;

        @Override
        public void onClick(android.view.View view) {
            this.value.editTalent();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
