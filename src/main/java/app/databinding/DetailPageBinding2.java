/*
 * Binds a user profile to a detail page. setUser, or a change on the observed profile, raises bits
 * in dirtyFlags. executeBindings later reads only the profile values whose bits are set and writes
 * them into the about text, talent text, toolbar title and name background. Bit 6, set by
 * invalidateAll, is part of every mask, so a full rebind refreshes all four targets. The
 * view-model variable is stored but raises no flag and is not read when binding; the flag word is
 * guarded by this object's monitor.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.ui.widgets.BannerLayout;
import com.galtavik.happy.ui.widgets.ChatBarView;
import com.galtavik.happy.ui.widgets.CountDownView;
import com.galtavik.happy.ui.widgets.DetailGiftsView;
import com.galtavik.happy.ui.widgets.DetailToolbar;
import com.galtavik.happy.ui.widgets.DetailVideoView;
import com.galtavik.happy.ui.widgets.HollowLayout;
import com.galtavik.happy.ui.widgets.ObservableScrollView;
import io.supercharge.shimmerlayout.ShimmerLayout;
import com.galtavik.happy.ui.widgets.UserItemView;
import com.galtavik.happy.R;
import app.databinding.TagKeys;
import app.view.TextViewUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import chat.ChatViewModel;

public final class DetailPageBinding2 extends DetailPageBinding {
    public static final SparseIntArray viewIds;
    // bit 0: user, 2: gender, 3: about, 4: talent, 5: name, 6: full rebind
    public long dirtyFlags;
    /**
     * Views in slots 2 and 3, kept as fields of this subclass; executeBindings writes the about
     * text and the talent text into them.
     */
    public final TextView aboutText;
    public final TextView talentText2;
    
    static {
        (viewIds = new SparseIntArray()).put(R.id.osv_detail, 5);
        DetailPageBinding2.viewIds.put(R.id.fl_banner, 6);
        DetailPageBinding2.viewIds.put(R.id.banner, 7);
        DetailPageBinding2.viewIds.put(R.id.iv_cover_top, 8);
        DetailPageBinding2.viewIds.put(R.id.iv_cover_bottom, 9);
        DetailPageBinding2.viewIds.put(R.id.tv_like, 10);
        DetailPageBinding2.viewIds.put(R.id.tv_site, 11);
        DetailPageBinding2.viewIds.put(R.id.ll_anchor_online, 12);
        DetailPageBinding2.viewIds.put(R.id.iv_anchor_online, 13);
        DetailPageBinding2.viewIds.put(R.id.tv_anchor_online, 14);
        DetailPageBinding2.viewIds.put(R.id.cl_star, 15);
        DetailPageBinding2.viewIds.put(R.id.iv_star_badge, 16);
        DetailPageBinding2.viewIds.put(R.id.tv_prime_price, 17);
        DetailPageBinding2.viewIds.put(R.id.iv_detail_prime, 18);
        DetailPageBinding2.viewIds.put(R.id.tv_origin_price, 19);
        DetailPageBinding2.viewIds.put(R.id.cl_prime, 20);
        DetailPageBinding2.viewIds.put(R.id.iv_become_prime, 21);
        DetailPageBinding2.viewIds.put(R.id.iv_arrow, 22);
        DetailPageBinding2.viewIds.put(R.id.iv_discount, 23);
        DetailPageBinding2.viewIds.put(R.id.tv_discount, 24);
        DetailPageBinding2.viewIds.put(R.id.tv_become_prime_price, 25);
        DetailPageBinding2.viewIds.put(R.id.ll_price, 26);
        DetailPageBinding2.viewIds.put(R.id.tv_price, 27);
        DetailPageBinding2.viewIds.put(R.id.ll_talent, 28);
        DetailPageBinding2.viewIds.put(R.id.dgv_gifts, 29);
        DetailPageBinding2.viewIds.put(R.id.asv_videos, 30);
        DetailPageBinding2.viewIds.put(R.id.uiv_star_info, 31);
        DetailPageBinding2.viewIds.put(R.id.fl_toolbar, 32);
        DetailPageBinding2.viewIds.put(R.id.toolbar_bg, 33);
        DetailPageBinding2.viewIds.put(R.id.tv_id, 34);
        DetailPageBinding2.viewIds.put(R.id.cbv_chat, 35);
        DetailPageBinding2.viewIds.put(R.id.cdv, 36);
        DetailPageBinding2.viewIds.put(R.id.hollow_layout, 37);
        DetailPageBinding2.viewIds.put(R.id.anchor_point_chat, 38);
        DetailPageBinding2.viewIds.put(R.id.guide_tip, 39);
    }
    
    public DetailPageBinding2(final View view, final DataBindingComponent bindingComponent) {
        // 40 is the slot count, one more than the highest index, 39, used in the table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 40, null, DetailPageBinding2.viewIds));
    }
    
    private DetailPageBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, (DetailVideoView)array[30], (BannerLayout)array[7], (ChatBarView)array[35], (CountDownView)array[36], (ConstraintLayout)array[20], (ConstraintLayout)array[15], (DetailGiftsView)array[29], (FrameLayout)array[6], (FrameLayout)array[32], (HollowLayout)array[37], (ImageView)array[13], (ShimmerLayout)array[21], (ImageView)array[9], (ImageView)array[8], (ImageView)array[18], (ShimmerLayout)array[16], (LinearLayout)array[12], (LinearLayout)array[26], (LinearLayout)array[28], (ObservableScrollView)array[5], (FrameLayout)array[0], (DetailToolbar)array[4], (View)array[33], (TextView)array[1], (TextView)array[14], (TextView)array[25], (TextView)array[24], (TextView)array[34], (TextView)array[10], (TextView)array[19], (TextView)array[27], (TextView)array[17], (TextView)array[11], (UserItemView)array[31]);
        // invalidateAll at the end of the constructor replaces -1 with 64, so the first pass runs
        // as a full rebind.
        this.dirtyFlags = -1L;
        final Space backView = (Space)array[38];
        final ImageView ivDiscountShow = (ImageView)array[22];
        final ImageView ivPriceBg = (ImageView)array[23];
        final LinearLayout guideTipLayout = (LinearLayout)array[39];
        this.aboutText = (TextView)array[2];
        this.aboutText.setTag((Object)null);
        this.talentText2 = (TextView)array[3];
        this.talentText2.setTag((Object)null);
        // Clears the tags on the root frame, toolbar and name text after mapBindings has used them
        // to locate views.
        this.frameMain.setTag((Object)null);
        this.toolbar.setTag((Object)null);
        this.nameText.setTag((Object)null);
        view.setTag(TagKeys.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 6 only. It is part of the 0x61, 0x45, 0x51 and 0x49 masks, so the next
            // executeBindings rewrites name, background, talent and about.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears under the lock, so a flag raised by n0 or setUser while this
            // pass runs is kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final UserProfile user = this.mUser;
        String about;
        boolean empty;
        String talent;
        String name;
        Drawable drawable;
        // 0x7D covers bits 0, 2, 3, 4, 5 and 6; if none is set, every value stays null or false
        // and each masked write below is skipped as well.
        if ((dirtyFlags & 0x7DL) != 0L) {
            // 0x61 means user, name or full rebind; a null user gives a null toolbar title.
            if ((dirtyFlags & 0x61L) != 0x0L && user != null) {
                name = user.getName();
            }
            else {
                name = null;
            }
            if ((dirtyFlags & 0x45L) != 0x0L) {
                // Only gender 2 counts as female; any other value, or a null user, picks the blue
                // oval. Example: gender 1 loads oval10blue.
                final boolean female = (user != null && user.getGender() == 2);
                long genderFlag;
                if ((dirtyFlags & 0x45L) != 0x0L) {
                    if (female) {
                        genderFlag = 256L;
                    }
                    else {
                        genderFlag = 128L;
                    }
                    dirtyFlags |= genderFlag;
                }
                // The drawable is resolved from nameText's context each time bit 0, 2 or 6 is set.
                drawable = AppCompatResources.getDrawable(this.nameText.getContext(), female ? R.drawable.oval10pink : R.drawable.oval10blue);
            }
            else {
                drawable = null;
            }
            if ((dirtyFlags & 0x51L) != 0x0L && user != null) {
                talent = user.getTalent();
            }
            else {
                talent = null;
            }
            if ((dirtyFlags & 0x49L) != 0x0L) {
                if (user != null) {
                    about = user.getAbout();
                }
                else {
                    about = null;
                }
                // TextUtils.isEmpty is true for both null and "", so a missing user or a blank
                // about falls back to R.string.default_about below.
                empty = TextUtils.isEmpty((CharSequence)about);
                long emptyFlag;
                if ((dirtyFlags & 0x49L) != 0x0L) {
                    if (empty) {
                        emptyFlag = 1024L;
                    }
                    else {
                        emptyFlag = 512L;
                    }
                    dirtyFlags |= emptyFlag;
                }
            }
            else {
                empty = false;
                about = null;
            }
        }
        else {
            drawable = null;
            empty = false;
            name = null;
            talent = null;
            about = null;
        }
        // Example: a change to the about field reaches n0 as fieldId 1 and sets 0x8. 0x8 & 0x49 is
        // non-zero, but 0x8 & 0x61, 0x51 and 0x45 are zero, so only aboutText is rewritten.
        final long aboutFlags = dirtyFlags & 0x49L;
        String shownAbout = null;
        if (aboutFlags != 0L) {
            if (empty) {
                // The default text is looked up from aboutText's resources at bind time, not
                // cached.
                shownAbout = this.aboutText.getResources().getString(R.string.default_about);
            }
            else {
                shownAbout = about;
            }
        }
        if (aboutFlags != 0L) {
            TextViewUtils.setTextIfChanged(this.aboutText, shownAbout);
        }
        if ((dirtyFlags & 0x51L) != 0x0L) {
            TextViewUtils.setTextIfChanged(this.talentText2, talent);
        }
        if ((dirtyFlags & 0x61L) != 0x0L) {
            // The name goes to the toolbar title, not to nameText, which only receives the
            // background below.
            this.toolbar.setTbTitle(name);
        }
        if ((dirtyFlags & 0x45L) != 0x0L) {
            ViewBindingAdapter.setBackground(this.nameText, drawable);
        }
    }
    
    /**
     * Handles change notices for local field 0, the observed profile. Each known fieldId sets one
     * dirty bit and returns true: 0 sets bit 0, 18 sets bit 2, 1 sets bit 3, 68 sets bit 4 and 51
     * sets bit 5. Any other local field or fieldId returns false and leaves the flags alone. It
     * does not call requestRebind itself.
     */
    @Override
    public final boolean n0(final int localFieldId, final int fieldId, final Object object) {
        boolean b = false;
        if (localFieldId != 0) {
            return b;
        }
        final UserProfile user = (UserProfile)object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 18) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 1) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                return true;
            }
        }
        if (fieldId == 68) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                return true;
            }
        }
        if (fieldId == 51) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                return true;
            }
        }
        return b;
    }
    
    /**
     * Variable 17 stores the view model with no dirty bit and no rebind, and 75 goes through
     * setUser; any other id returns false.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object viewModel) {
        boolean b = true;
        if (17 == variableId) {
            this.mViewModel = (ChatViewModel) viewModel;
        }
        else {
            if (75 != variableId) {
                b = false;
                return b;
            }
            this.setUser((UserProfile)viewModel);
        }
        return b;
    }
    
    /**
     * Passes the user to r0 before storing it, then sets bit 0, which every mask includes, so a
     * new user rewrites all four targets. notifyPropertyChanged(75) reports the change to
     * listeners of this binding, and requestRebind schedules executeBindings.
     */
    @Override
    public final void setUser(final UserProfile user) {
        this.r0(user);
        this.mUser = user;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(75);
        this.requestRebind();
    }
}
