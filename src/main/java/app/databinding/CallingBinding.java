/*
 * Binds one UserProfile onto the name, country and gender views of a calling screen. The
 * constructor collects the layout's views into a 17-slot array, hands them to CallingBaseBinding
 * and marks everything dirty. setProfile and the change hook set bits in dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and rewrites only the
 * views whose bits are set. Bit 16 means a full refresh and bit 1 means a new profile, so either
 * one rewrites all three views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.TagKeys;

import com.airbnb.lottie.LottieAnimationView;
import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.support.mvvm.utility.TextHelper;
import com.galtavik.happy.ui.widgets.AppearLottieAnimationView;
import com.galtavik.happy.ui.widgets.circulareveal.widget.RevealFrameLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.appcompat.content.res.AppCompatResources;
import app.view.TextViewUtils;

public final class CallingBinding extends CallingBaseBinding {
    /**
     * Maps view ids to array slots. For example, calling_anim lands in slot 11, which the
     * constructor casts to AppearLottieAnimationView. Slots 0 to 3 are also read by the
     * constructor but are not listed here.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 16 before any
     * bind runs.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.container, 4);
        viewIndexes.put(R.id.iv_bg, 5);
        viewIndexes.put(R.id.iv_mask, 6);
        viewIndexes.put(R.id.iv_avatar, 7);
        viewIndexes.put(R.id.guide_66, 8);
        viewIndexes.put(R.id.guide_80, 9);
        viewIndexes.put(R.id.tv_awaiting, 10);
        viewIndexes.put(R.id.calling_anim, 11);
        viewIndexes.put(R.id.cl_blur, 12);
        viewIndexes.put(R.id.tv_connecting_blur, 13);
        viewIndexes.put(R.id.sb_connecting_blur, 14);
        viewIndexes.put(R.id.view_hangup, 15);
        viewIndexes.put(R.id.view_answer, 16);
    }

    public CallingBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, viewIndexes));
    }

    private CallingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppearLottieAnimationView) bindings[11], (RoundedImageView) bindings[7], (ImageView) bindings[5], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[3], (TextView) bindings[1], (LottieAnimationView) bindings[16], (ImageView) bindings[15], (View) bindings[4]);
        ((RevealFrameLayout) bindings[0]).setTag(null);
        this.genderText.setTag(null);
        this.countryText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        // Sets the full-refresh bit, so the first pass writes all three views even if no profile
        // is ever set.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 is part of every mask that executeBindings
            // tests (19, 21 and 25).
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean n0(int localFieldId, int fieldId, Object object) {
        // Only local field 0 is handled, and its object is cast to UserProfile. Any other id
        // reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProfile((UserProfile) object, fieldId);
    }

    private boolean onChangeProfile(UserProfile profile, int fieldId) {
        // fieldId 0 sets bit 1, which refreshes all three views. 51 sets bit 2, so only the name
        // is rewritten (mask 19). 18 sets bit 4 for gender (mask 21), and 13 sets bit 8 for
        // country (mask 25).
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 18) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 13) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 75 is accepted, and its value must be a UserProfile or the cast fails.
        if (75 != variableId) {
            return false;
        }
        setProfile((UserProfile) variable);
        return true;
    }

    @Override // app.databinding.CallingBaseBinding
    public void setProfile(UserProfile profile) {
        r0(profile);
        this.profile = profile;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Notifies with id 75, the same id that setVariable accepts.
        notifyPropertyChanged(75);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        String str2;
        Drawable drawable;
        synchronized (this) {
            // Snapshot and clear under the lock. A change that arrives while the views are being
            // written sets fresh bits and gets its own later pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserProfile userProfile = this.profile;
        if ((31 & j) != 0) {
            // Mask 19 is bits 16, 2 and 1. A null profile yields a null name, and that null is
            // still written to nameText.
            if ((j & 19) == 0 || userProfile == null) {
                str2 = null;
            } else {
                str2 = userProfile.getName();
            }
            if ((j & 21) != 0) {
                // A null profile counts as gender 0. Gender 2 selects ic_female; any other value,
                // such as 0 or 1, selects ic_male.
                boolean z = (userProfile != null ? userProfile.getGender() : 0) == 2;
                if ((j & 21) != 0) {
                    j |= z ? 64 : 32;
                }
                drawable = AppCompatResources.getDrawable(this.genderText.getContext(), z ? R.drawable.ic_female : R.drawable.ic_male);
            } else {
                drawable = null;
            }
            // Mask 25 is bits 16, 8 and 1. With a null profile, getCountryName is called with a
            // null code.
            str = (j & 25) != 0 ? TextHelper.getCountryName(userProfile != null ? userProfile.getCountryCode() : null) : null;
        } else {
            str = null;
            drawable = null;
            str2 = null;
        }
        if ((j & 21) != 0) {
            TextView genderText = this.genderText;
            if (drawable != null) {
                // setCompoundDrawablesRelative draws with the drawable's current bounds, so they
                // are first set to its intrinsic size; otherwise the icon would have empty bounds.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            // Only the end drawable changes; the other three are kept.
            Drawable[] compoundDrawablesRelative = genderText.getCompoundDrawablesRelative();
            genderText.setCompoundDrawablesRelative(compoundDrawablesRelative[0], compoundDrawablesRelative[1], drawable, compoundDrawablesRelative[3]);
        }
        if ((25 & j) != 0) {
            TextViewUtils.setTextIfChanged(this.countryText, str);
        }
        if ((j & 19) != 0) {
            TextViewUtils.setTextIfChanged(this.nameText, str2);
        }
    }
}
