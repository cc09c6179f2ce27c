/*
 * Binds a sent chat bubble, meaning the avatar image and the bubble's background drawable.
 * setAvatarUrl stores the URL, sets dirty bit 0x1 and requests a rebind, and invalidateAll sets
 * bit 0x4. executeBindings takes a snapshot of the bits and updates only the views those bits
 * cover. The flags are read and written under the object's lock, so a setter call made during a
 * binding pass sets bits for the next pass instead of being lost.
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
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.utility.DeviceUtils;

import app.message.VideoCallMessage;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class ChatBubbleBinding extends ChatBubbleBase {
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send_text, 3);
        sViewsWithIds.put(R.id.video, 4);
    }

    public ChatBubbleBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ChatBubbleBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Slots 1 and 2, the bubble and the avatar, aren't in the id table; mapBindings fills them
        // from the layout's binding tags, which is why their tags are cleared below.
        super(bindingComponent, view, (TextView)bindings[3], (RoundedImageView)bindings[2], (LinearLayout)bindings[1]);
        ImageView video = (ImageView)bindings[4];
        mDirtyFlags = -1L;
        ((FrameLayout)bindings[0]).setTag(null);
        this.avatar.setTag(null);
        this.bubble.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags in one locked step, so bits set after this point wait for
        // the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String avatarUrl = this.avatarUrl;
        if ((dirtyFlags & 0x4L) != 0) {
            if ((dirtyFlags & 0x4L) != 0) {
                if(DeviceUtils.isRtl()){
                    dirtyFlags |= 0x10L;
                }else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Mask 0x5 covers a new URL (0x1) or a full invalidation (0x4). After setAvatarUrl alone
        // the flags are 0x1, so the avatar reloads here while the background branch below, which
        // tests 0x4, is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.loadCircleImage(this.avatar, avatarUrl);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            LinearLayout bubble = this.bubble;
            Context context;
            int resId;
            // The right-to-left check is made only on a full invalidation, so a change of
            // direction shows up after invalidateAll, not after setAvatarUrl.
            if(DeviceUtils.isRtl()) {
                context = this.bubble.getContext();
                resId = R.drawable.bubble_send_rtl;
            }else {
                context = this.bubble.getContext();
                resId = R.drawable.bubble_send;
            }
            ViewBindingAdapter.setBackground(bubble, AppCompatResources.getDrawable(context, resId));
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean processed = true;
switch (variableId) {
            // Id 28 goes through setAvatarUrl so that the dirty bit, the notification and the
            // rebind all happen; id 47 is cast and dropped.
            case 28: {
                setAvatarUrl((java.lang.String) variable);
                break;
            }
            case 47: {
                VideoCallMessage item = (VideoCallMessage) variable;
                break;
            }
            default: 
                processed = false;
                break;
        }
        return processed;
    }
    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }
}
