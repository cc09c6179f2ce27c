/*
 * Binds a layout to a User, the only variable it accepts, under id 49. setUser stores the user and
 * sets dirty bit 0x1, invalidateAll sets bit 0x2, and both schedule a rebind. executeBindings
 * snapshots and clears the flags, derives the entity id, the name, a gender background and an
 * about text from the user, and writes them to four views. The other views are only mapped and
 * handed to the superclass, whose fields hold them.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.view.TextViewUtils;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.databinding.TagKeys;

import co.weldania.core.dao.User;

import com.galtavik.happy.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.appcompat.content.res.AppCompatResources;

public final class UserProfileBinding extends UserCardBinding {
    public static final SparseIntArray sViewIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new user and bit 0x2 a full invalidate; any nonzero value means a rebind is
     * pending.
     */
    public long mDirtyFlags2 = -1L;

    static {
        // Slots 0 to 4 have no id entry here, so mapBindings fills them from tagged views.
        sViewIds.put(R.id.user_icon, 5);
        sViewIds.put(R.id.ll_anchor_online, 6);
        sViewIds.put(R.id.iv_anchor_online, 7);
        sViewIds.put(R.id.tv_anchor_online, 8);
        sViewIds.put(R.id.ll_bottom, 9);
        sViewIds.put(R.id.iv_star, 10);
        sViewIds.put(R.id.ly_name, 11);
        sViewIds.put(R.id.ll_country, 12);
        sViewIds.put(R.id.iv_country, 13);
        sViewIds.put(R.id.tv_country, 14);
        sViewIds.put(R.id.bg_golden, 15);
    }

    public UserProfileBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewIds));
    }

    // bindings holds the layout's views by index, as mapped in the public constructor
    private UserProfileBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Arguments follow the superclass parameter order; bg_golden in slot 15, for example, is
        // passed first and the FrameLayout in slot 0 second.
        super(bindingComponent, root, (View) bindings[15], (FrameLayout) bindings[0], (ImageView) bindings[7], (ImageView) bindings[13], (ImageView) bindings[10], (TextView) bindings[1], (LinearLayout) bindings[12], (LinearLayout) bindings[9], (LinearLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[4], (RoundedImageView) bindings[5], (TextView) bindings[2]);
        this.avatarFrame.setTag(null);
        this.nameText.setTag(null);
        this.levelText.setTag(null);
        this.statusText.setTag(null);
        this.badgeText.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment drops a pending 0x1, but the 0x2 bit alone still passes the 0x3 mask in
            // executeBindings, so every view is rebound.
            this.mDirtyFlags2 = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags2 != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (49 == variableId) {
            this.setUser((User) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setUser(User user) {
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags2 |= 0x1L;
        }
        this.notifyPropertyChanged(49);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        // Copying and clearing under the lock means a setUser call that arrives during this rebind
        // sets a fresh bit and gets its own rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags2;
            this.mDirtyFlags2 = 0L;
        }
        final User user = this.user;
        boolean aboutMeEmpty = false;
        String textId;
        long dirtyFlags2 = dirtyFlags & 0x3L;
        Drawable genderBackground;
        String userName;
        String aboutMe;
        if (dirtyFlags2 != 0L) {
            int gender;
            // A null user leaves every text null and gender 0, so the views show the default about
            // text and the blue background.
            if (user != null) {
                textId = user.getEntityID();
                userName = user.getName();
                gender = user.getGender();
                aboutMe = user.getAboutMe();
            }
            else {
                aboutMe = null;
                textId = null;
                userName = null;
                gender = 0;
            }
            // Only gender value 2 picks the pink background; any other value, including 0 for a
            // missing user, picks blue.
            final boolean isFemale = gender == 2;
            final boolean empty = TextUtils.isEmpty(aboutMe);
            if (dirtyFlags2 != 0L) {
                if (isFemale) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (empty) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Resolves the drawable through AppCompatResources with levelText's context; gender 2
            // gives oval10pink and gender 1 gives oval10blue.
            genderBackground = AppCompatResources.getDrawable(isFemale ? this.levelText.getContext() : this.levelText.getContext(), isFemale ? R.drawable.oval10pink : R.drawable.oval10blue);
            aboutMeEmpty = empty;
        }
        else {
            aboutMe = null;
            textId = null;
            userName = null;
            genderBackground = null;
        }
        long dirtyFlags3 = dirtyFlags & 0x3L;
        String setValue = null;
        if (dirtyFlags3 != 0L) {
            // A null or empty aboutMe is replaced by the default_about string; aboutMe "" shows
            // default_about, while aboutMe "Hi" shows "Hi".
            setValue = aboutMeEmpty ? this.statusText.getResources().getString(R.string.default_about) : aboutMe;
        }
        if (dirtyFlags3 != 0L) {
            // nameText receives the entity id, not the name; the name goes to badgeText below.
            TextViewUtils.setTextIfChanged(this.nameText, textId);
            ViewBindingAdapter.setBackground(this.levelText, genderBackground);
            TextViewUtils.setTextIfChanged(this.statusText, setValue);
            TextViewUtils.setTextIfChanged(this.badgeText, userName);
        }
    }

}
