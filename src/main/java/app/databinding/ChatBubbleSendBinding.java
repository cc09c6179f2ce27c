/*
 * Binds a sent chat bubble: a MessageInfo's text goes into the bubble's text view, a separate
 * display string is handed to ImageBindingAdapter.loadCircleImage for the avatar, and the text
 * view gets a bubble background picked by layout direction. Two setters and invalidateAll each set
 * their own dirty bit and request a rebind. executeBindings reads and clears the bits and updates
 * only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.utility.DeviceUtils;
import androidx.appcompat.content.res.AppCompatResources;
import app.view.TextViewUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.message.MessageInfo;

public final class ChatBubbleSendBinding extends SendStateBinding {

    public static final SparseIntArray sViewsWithIds;

    public ChatBubbleSendBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills 4 slots: 0 is the root FrameLayout, 3 is the send_state view found by
        // id, and 1 and 2 are filled from view tags, which is why only those views and the root
        // get setTag(null).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ChatBubbleSendBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (com.galtavik.happy.module.chat.content.adapter.SendStateView) bindings[3], (TextView) bindings[1], (RoundedImageView) bindings[2]);
        ((FrameLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        this.avatarImage.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        invalidateAll();
    }

    /**
     * Pending-work bits: 0x1 means the display text changed, 0x2 means the message changed, and
     * 0x4 means full rebind. The constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    public long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed under the lock, so updates made while this pass runs set new
        // bits instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String displayText = this.mText;
        java.lang.String mSenderState = null;
        android.graphics.drawable.Drawable textViewAndroidDrawableBubbleSendTextViewGetContextDrawableResolveRtlBubbleSendTextViewGetContextGetResourceDrawableBubbleSend = null;
        MessageInfo mSender = this.mState;
        if ((dirtyFlags & 0x6L) != 0) {
            // A null MessageInfo leaves the bubble text null, and it is still passed on.
            if (mSender != null) {
                mSenderState = mSender.text;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            if (DeviceUtils.isRtl()) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // When isRtl() returns true, bubble_send_rtl is used, otherwise bubble_send; either is
            // loaded with the text view's context.
            if (DeviceUtils.isRtl()) {
                textViewAndroidDrawableBubbleSendTextViewGetContextDrawableResolveRtlBubbleSendTextViewGetContextGetResourceDrawableBubbleSend = AppCompatResources.getDrawable(this.textView.getContext(), R.drawable.bubble_send_rtl);
            } else {
                textViewAndroidDrawableBubbleSendTextViewGetContextDrawableResolveRtlBubbleSendTextViewGetContextGetResourceDrawableBubbleSend = AppCompatResources.getDrawable(this.textView.getContext(), R.drawable.bubble_send);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindingAdapter.setBackground(this.textView, textViewAndroidDrawableBubbleSendTextViewGetContextDrawableResolveRtlBubbleSendTextViewGetContextGetResourceDrawableBubbleSend);
        }
        // The masks choose which inputs matter: 0x6 covers a message change or a full rebind, and
        // 0x5 covers a display-text change or a full rebind. Example: setDisplayText("a") alone
        // leaves the flags at 0x1, so only the avatar reloads, since 0x1 & 0x6 is zero and the
        // text and background stay.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewUtils.setTextIfChanged(this.textView, mSenderState);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.loadCircleImage(this.avatarImage, displayText);
        }
    }

    @Override
    public boolean n0(int localFieldId, int flag, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 28 goes through setDisplayText, so it marks and notifies the same way a direct
            // call does. Id 47 stores the MessageInfo and marks bit 0x2, and other ids return
            // false.
            case 28 : {
                this.setDisplayText((java.lang.String) variable);
                return true;
            }
            case 47 : {
                this.mState = (MessageInfo) variable;
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                notifyPropertyChanged(47);
                requestRebind();
                return true;
            }
            default : {
                return false;
            }
        }
    }

    @Override
    public void setDisplayText(java.lang.String DisplayText) {
        this.mText = DisplayText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.send_state, 3);
    }
}
