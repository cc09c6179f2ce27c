/*
 * Binds a receiver message bubble. On a full rebind it loads the primary thread's avatar into a
 * circular image and picks a left-to-right or right-to-left bubble background for the text
 * container. Both inputs are read from MessageModule.getInstance() and DeviceUtils at bind time,
 * not from variables, so a change there shows only after invalidateAll sets bit 2 and a rebind
 * runs. There are no settable variables.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.utility.DeviceUtils;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.chat.message2.MessageModule;

public final class ReceiverBubbleBindingImpl extends RoundAvatarBinding {
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    public long dirtyFlags;

    static {
        // Only the video and receiver_text views come from this id map. Slots 1 and 2 are filled
        // without it, and the constructor clears their tags along with the root's.
        viewIdToIndex.put(R.id.video, 3);
        viewIdToIndex.put(R.id.receiver_text, 4);
    }

    public ReceiverBubbleBindingImpl(View root, DataBindingComponent bc) {
        this(root, bc, mapBindings(bc, root, 5, null, viewIdToIndex));
    }

    private ReceiverBubbleBindingImpl(View root, DataBindingComponent bc, Object[] bindings) {
        // Base constructor order: text (slot 4), rounded avatar (1), video image (3), container
        // LinearLayout (2).
        super(bc, root, (TextView) bindings[4], (RoundedImageView) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[2]);
        this.dirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag(null);
        this.avatar.setTag(null);
        this.container.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only bit executeBindings acts on, so calling this is what makes the
            // avatar and background refresh.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so anything flagged while the views
            // update below is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long rebindDirty = dirtyFlags & 2;
        if (rebindDirty != 0) {
            if (rebindDirty != 0) {
                dirtyFlags |= MessageModule.getInstance().primaryThread == null ? 32 : 16;
            }
            if ((dirtyFlags & 2) != 0) {
                dirtyFlags |= DeviceUtils.isRtl() ? 8 : 4;
            }
        }
        if ((dirtyFlags & 2) != 0) {
            // With no primary thread the adapter gets a null URL. Otherwise the URL comes from
            // that thread's profile.
            ImageBindingAdapter.loadCircleImage(this.avatar, MessageModule.getInstance().primaryThread == null ? null : MessageModule.getInstance().primaryThread.profile.getAvatarUrl());
            LinearLayout container = this.container;
            Context context;
            int backgroundRes;
            // Example: when DeviceUtils.isRtl() is true the container gets bubble_receiver_rtl,
            // otherwise bubble_receiver, each loaded through the container's own context.
            if (DeviceUtils.isRtl()) {
                context = this.container.getContext();
                backgroundRes = R.drawable.bubble_receiver_rtl;
            } else {
                context = this.container.getContext();
                backgroundRes = R.drawable.bubble_receiver;
            }
            ViewBindingAdapter.setBackground(container, AppCompatResources.getDrawable(context, backgroundRes));
        }
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Only local field 0 is observed. For it, field id 0 ORs bit 1 into dirtyFlags and reports
        // a change; any other field id reports none.
        if (localFieldId != 0) {
            return false;
        }
        UserProfile profile = (UserProfile) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }
}
