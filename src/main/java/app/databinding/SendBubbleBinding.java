/*
 * Binds a sent chat bubble to two variables: content, a string loaded into the round avatar view,
 * and viewModel, a ChatMessageInfo whose audio length is formatted into the message text. In
 * mDirtyFlags, bit 1 marks content, bit 2 marks viewModel and bit 4 a full invalidation;
 * executeBindings tests masks against a snapshot, so each view updates only when its inputs
 * changed. The container background is a bubble drawable chosen by layout direction and is set
 * only on a full invalidation.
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
import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.utility.DeviceUtils;
import com.galtavik.happy.utility.TimeUtils;

import app.view.TextViewUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.databinding.TagKeys;
import app.message.ChatMessageInfo;
import androidx.appcompat.content.res.AppCompatResources;

public final class SendBubbleBinding extends SendMessageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.send_state, 4);
        sViewsWithIds.put(R.id.player, 5);
    }

    public long mDirtyFlags = -1L;

    public SendBubbleBinding(View root, DataBindingComponent bindingComponent) {
        // Six slots: the root FrameLayout at 0, the container, message text and avatar at 1 to 3
        // from layout tags, and the id-mapped views at 4 and 5.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private SendBubbleBinding(View root, DataBindingComponent bindingComponent, Object[] binding) {
        super(bindingComponent, root,
                (LinearLayout) binding[1]
                , (ImageView) binding[5]
                , (SendStateView) binding[4]
                , (TextView) binding[2]
                , (RoundedImageView) binding[3]);
        ((FrameLayout) binding[0]).setTag(null);
        this.container.setTag(null);
        this.messageText.setTag(null);
        this.avatarView.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns 4 so the first pass sets the background, the time text and the avatar.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean isHandled = true;
        // Id 28 goes through setContent, and id 47 stores the model and marks bit 2; any other id
        // returns false.
        if(28 == variableId) {
            this.setContent((String)variable);
        } else if(47 == variableId) {
            this.viewModel = (ChatMessageInfo) variable;
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(47);
            this.requestRebind();
        } else {
            isHandled = false;
        }
        return isHandled;
    }

    @Override
    public final void setContent(String content) {
        this.content = content;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(28);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String contentContent = this.content;
        ChatMessageInfo viewModel = this.viewModel;
        String time = null;

        // Bit 2 or bit 4 means the time text needs recomputing.
        if ((dirtyFlags & 0x6L) != 0) {

            // records which background variant the layout direction selects
            if ((dirtyFlags & 0x4L) != 0) {
                if(DeviceUtils.isRtl()) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            long tempTimestamp = 0;
            // A null viewModel formats as zero elapsed time instead of failing.
            if(viewModel != null) {
                tempTimestamp = viewModel.audioLength;
            }
            time = TimeUtils.formatElapsedTime(tempTimestamp);
        }

        if ((dirtyFlags & 0x4L) != 0) {
            LinearLayout container = this.container;
            Context context;
            int drawableId;
            if (DeviceUtils.isRtl()) {
                context = this.container.getContext();
                drawableId = R.drawable.bubble_send_rtl;
            } else {
                context = this.container.getContext();
                drawableId = R.drawable.bubble_send;
            }
            ViewBindingAdapter.setBackground(container, AppCompatResources.getDrawable(context, drawableId));
        }

        // For example, after only setVariable(47, ...) the snapshot is 2: this mask passes and the
        // text updates, while masks 4 and 5 skip the background and the avatar.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewUtils.setTextIfChanged(this.messageText, time);
        }

        // Mask 5 fires on a content change or a full invalidation; a snapshot of 1 reloads only
        // the avatar.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.loadCircleImage(this.avatarView, contentContent);
        }
    }

}
