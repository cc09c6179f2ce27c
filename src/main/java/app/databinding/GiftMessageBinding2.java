/*
 * Binds a gift chat message into a bubble row: the message text, gift image and sent-state
 * visibility come from the ChatMessage, while the bubble background and avatar depend on layout
 * direction and MessageModule's primaryThread. Callers hand in the message through setMessage or
 * setVariable(47). Each write ORs a bit into mDirtyFlags and calls requestRebind. executeBindings
 * later reads and clears those bits under the object lock and touches only the views whose bits
 * are set. Bit 0x2 means a new message, 0x4 a full invalidation, and 0x1 records a UserProfile
 * field change.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.message2.MessageModule;
import app.view.TextViewUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.message.ChatMessage;
import com.galtavik.happy.R;
import com.galtavik.happy.model.UserProfile;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.utility.DeviceUtils;
import androidx.appcompat.content.res.AppCompatResources;

public final class GiftMessageBinding2 extends GiftBindingBase2 {

    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final ImageView mboundView6;

    public GiftMessageBinding2(View root, DataBindingComponent bindingComponent) {
        // mapBindings collects the seven views of the layout into slots 0 to 6, with no view-id
        // map and no included layouts.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private GiftMessageBinding2(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[5], (LinearLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[4], (RoundedImageView) bindings[1]);
        this.nameText.setTag(null);
        this.bubbleLayout.setTag(null);
        this.giftImage.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.messageText.setTag(null);
        this.avatarView.setTag(null);
        // Ties this binding to the root view under the TagKeys.dataBinding key.
        root.setTag(TagKeys.dataBinding, this);
        // Marks the whole layout dirty so the first executeBindings fills every view, including
        // the bubble and avatar, which are refreshed only on bit 0x4.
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
            // Replaces rather than ORs the flags. 0x4 alone passes both the 0x6 and 0x4 checks in
            // executeBindings, so every view is rewritten.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeUserProfile((UserProfile) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserProfile(UserProfile Profile, int fieldId) {
        // Field id 0 is the whole-object change; other field ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 47 is the only variable this layout takes; any other id returns false and stores
        // nothing.
        if (47 == variableId) {
            setMessage((ChatMessage) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setMessage(ChatMessage Message) {
        this.mMessage = Message;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 47 that setVariable accepts, so observers of this binding see the
        // message change.
        notifyPropertyChanged(47);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen under the lock, so a setMessage arriving mid-bind sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ChatMessage message = mMessage;
        long layoutFlags = dirtyFlags & 0x4L;
        if (layoutFlags != 0L) {
            if (layoutFlags != 0L) {
                dirtyFlags |= DeviceUtils.isRtl() ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x4L) != 0L) {
                dirtyFlags |= MessageModule.getInstance().primaryThread == null ? 0x100L : 0x80L;
            }
        }
        String defaultAvatarUrl = null;
        int nameVisibility = 0;
        long messageFlags = dirtyFlags & 0x6L;
        String messageText;
        String messageImageUrl;
        int sentIconVisibility;
        if (messageFlags != 0L) {
            boolean messageSent;
            // A null message is bound as no text, no image and not sent.
            if (message != null) {
                messageText = message.text;
                messageImageUrl = message.iconUrl;
                messageSent = message.sent;
            } else {
                messageText = null;
                messageImageUrl = null;
                messageSent = false;
            }
            if (messageFlags != 0L) {
                if (messageSent) {
                    dirtyFlags |= 0x10L | 0x40L;
                } else {
                    dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // Sent messages show the icon in mboundView6 and hide the sender name. For example,
            // sent=true gives GONE for nameText and VISIBLE for mboundView6. sent=false, or a null
            // message, leaves the name at 0 (View.VISIBLE) and hides the icon.
            sentIconVisibility = messageSent ? View.VISIBLE : View.GONE;
            if (messageSent) {
                nameVisibility = View.GONE;
            }
        } else {
            messageText = null;
            messageImageUrl = null;
            sentIconVisibility = 0;
        }
        // Runs for a new message (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x6L) != 0L) {
            this.nameText.setVisibility(nameVisibility);
            ImageBindingAdapter.loadGiftCircleImage(this.giftImage, messageImageUrl);
            this.mboundView6.setVisibility(sentIconVisibility);
            TextViewUtils.setTextIfChanged(this.messageText, messageText);
        }
        // Only a full invalidation reaches this block, so layout direction and primaryThread are
        // read again only after invalidateAll, not on each setMessage.
        if ((dirtyFlags & 0x4L) != 0L) {
            LinearLayout bubbleLayout = this.bubbleLayout;
            Context bubbleLayoutContext;
            int bubbleBackgroundId;
            // In RTL the mirrored bubble drawable is used; both variants are loaded with the
            // bubble's own context.
            if (DeviceUtils.isRtl()) {
                bubbleLayoutContext = this.bubbleLayout.getContext();
                bubbleBackgroundId = R.drawable.bubble_receiver_askfor_rtl;
            } else {
                bubbleLayoutContext = this.bubbleLayout.getContext();
                bubbleBackgroundId = R.drawable.bubble_receiver_askfor;
            }
            ViewBindingAdapter.setBackground(bubbleLayout, AppCompatResources.getDrawable(bubbleLayoutContext, bubbleBackgroundId));
            // With no primaryThread the avatar is loaded with a null URL.
            ImageBindingAdapter.loadCircleImage(this.avatarView, MessageModule.getInstance().primaryThread != null ? MessageModule.getInstance().primaryThread.profile.getAvatarUrl() : defaultAvatarUrl);
        }
    }
}
