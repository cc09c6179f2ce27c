/*
 * Binds a gift message bubble: the gift icon comes from the bound CallEvent and the avatar from
 * the profile of the message module's primary thread. setItem, or p0 with id 47, stores the item,
 * sets bit 1 and calls o0. e() snapshots and clears the flags. A full rebind sets the background
 * for the layout direction and loads the avatar, and an item change or a full rebind reloads the
 * gift icon. Profile field changes reported through n0 set bit 0.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.utility.DeviceUtils;

import app.databinding.TagKeys;
import app.chat.message2.MessageModule;
import app.message.CallEvent;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class GiftBubbleBinding extends AvatarItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // bit 0: profile, bit 1: item, bit 2: full rebind
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Only the description text needs an id-to-slot entry; slot 4 matches the TextView cast in
        // the private constructor.
        sViewsWithIds.put(R.id.tv_gift_desc, 4);
    }

    public GiftBubbleBinding(View view, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.i0(bindingComponent, view, 5, null, sViewsWithIds));
    }

    /**
     * The slots are cast as 0 FrameLayout, 1 avatar, 2 root ConstraintLayout, 3 icon and 4
     * description. The first four have their tags cleared before this binding tags the root view.
     */
    private GiftBubbleBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[2], (ImageView) bindings[3],
                (TextView) bindings[4], (RoundedImageView) bindings[1]);
        this.root.setTag(null);
        this.icon.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.avatar.setTag(null);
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
            this.dirtyFlags = 0x4L;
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
        final CallEvent item = this.mItem;
        // The bits from 0x8 to 0x40 added below record which branch the primary-thread check and
        // the right-to-left check took during a full rebind.
        long rebindDirty = dirtyFlags & 0x4L;
        if (rebindDirty != 0) {
            if (rebindDirty != 0) {
                dirtyFlags |= MessageModule.getInstance().primaryThread == null ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x4L) != 0) {
                dirtyFlags |= DeviceUtils.isRtl() ? 0x40L : 0x20L;
            }
        }
        String fallbackAvatarUrl = null;
        // 0x6 means the item bit (bit 1) or the full-rebind bit (bit 2). The icon url is read only
        // then and is null when the item is null, so setItem(null) loads a null url.
        long itemDirty = dirtyFlags & 0x6L;
        final String itemGiftUrl = itemDirty != 0 && item != null ? item.iconUrl : null;

        if ((dirtyFlags & 0x4L) != 0) {
            ConstraintLayout root = this.root;
            Context context;
            int backgroundRes;
            // Right-to-left layouts get the mirrored receiver bubble drawable and others get the
            // default one. The choice is made only on a full rebind, so a later direction change
            // takes effect only after d0().
            if (DeviceUtils.isRtl()) {
                context = this.root.getContext();
                backgroundRes = R.drawable.bubble_receiver_askfor_rtl;
            } else {
                context = this.root.getContext();
                backgroundRes = R.drawable.bubble_receiver_askfor;
            }
            ViewBindingAdapter.setBackground(root, AppCompatResources.getDrawable(context, backgroundRes));
            // The primary thread is read twice here; when it is null, the avatar is loaded with a
            // null url.
            ImageBindingAdapter.loadCircleImage(this.avatar, MessageModule.getInstance().primaryThread != null
                    ? MessageModule.getInstance().primaryThread.profile.getAvatarUrl() : fallbackAvatarUrl);
        }
        if (itemDirty != 0) {
            ImageBindingAdapter.loadGiftCircleImage(this.icon, itemGiftUrl);
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object observable) {
        boolean changed = false;
        // Only local field 0, the profile, is observed. Field id 0 on it sets bit 0; any other
        // local field or field id returns false.
        if (localFieldId != 0) {
            return false;
        }
        UserProfile profile = (UserProfile) observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean p0(int variableId, Object iVariable) {
        boolean variableSet;
        if (47 == variableId) {
            setItem((CallEvent) iVariable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(CallEvent item) {
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.o0();
    }
}
