/*
 * Binds a received chat bubble: a ManagerMessage's title and text go into two text views, and the
 * action layout gets a bubble background picked by layout direction. setVariable and invalidateAll
 * only set dirty bits and request a rebind. executeBindings later reads and clears those bits and
 * updates just the views they cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.utility.DeviceUtils;
import androidx.appcompat.content.res.AppCompatResources;
import app.view.TextViewUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import model.ManagerMessage;

public final class ChatBubbleReceiverBinding extends ContactCardBinding {

    public static final SparseIntArray sViewsWithIds;

    public ChatBubbleReceiverBinding(View root, DataBindingComponent bindingComponent) {
        // mapBindings returns an array of 8 slots, indices 0 to 7, which the private constructor
        // casts and passes to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ChatBubbleReceiverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (TextView) bindings[7], (View) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (LinearLayout) bindings[6], (RoundedImageView) bindings[4]);
        // Clears the tags on the views that were mapped by tag, the root layout included, once
        // mapping is done.
        this.actionLayout.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        // Field initializers have already run at this point, so this replaces the initial -1 with
        // 0x2, and the first pass sets the background as well as the texts.
        invalidateAll();
    }

    /**
     * Pending-work bits: 0x1 means the message changed and 0x2 means everything must be rebound.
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String mContactContent = null;
        android.graphics.drawable.Drawable bubbleLayoutAndroidDrawableBubbleReceiverBubbleLayoutGetContextDrawableResolveRtlBubbleReceiverBubbleLayoutGetContextGetResourceDrawableBubbleReceiver = null;
        java.lang.String mContactName = null;
        ManagerMessage mContact = this.mContact;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null message leaves both strings null, and they are still passed on to the text
            // views.
            if (mContact != null) {
                mContactName = mContact.title;
                mContactContent = mContact.text;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            if (DeviceUtils.isRtl()) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // When isRtl() returns true, bubble_receiver_rtl is used, otherwise bubble_receiver;
            // either is loaded with the action layout's context.
            if (DeviceUtils.isRtl()) {
                bubbleLayoutAndroidDrawableBubbleReceiverBubbleLayoutGetContextDrawableResolveRtlBubbleReceiverBubbleLayoutGetContextGetResourceDrawableBubbleReceiver = AppCompatResources.getDrawable(this.actionLayout.getContext(), R.drawable.bubble_receiver_rtl);
            } else {
                bubbleLayoutAndroidDrawableBubbleReceiverBubbleLayoutGetContextDrawableResolveRtlBubbleReceiverBubbleLayoutGetContextGetResourceDrawableBubbleReceiver = AppCompatResources.getDrawable(this.actionLayout.getContext(), R.drawable.bubble_receiver);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindingAdapter.setBackground(this.actionLayout, bubbleLayoutAndroidDrawableBubbleReceiverBubbleLayoutGetContextDrawableResolveRtlBubbleReceiverBubbleLayoutGetContextGetResourceDrawableBubbleReceiver);
        }
        // Example: after setVariable(47, msg) alone the flags are 0x1, so 0x1 & 0x3 is non-zero
        // and both texts update, while 0x1 & 0x2 is zero and the background stays as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewUtils.setTextIfChanged(this.nameText, mContactName);
            TextViewUtils.setTextIfChanged(this.phoneText, mContactContent);
        }
    }

    @Override
    public boolean n0(int localFieldId, int flag, Object object) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 47 is accepted, and any other id returns false. A value that is not a
        // ManagerMessage throws ClassCastException before any flag is set.
        switch (variableId) {
            case 47 : {
                this.mContact = (ManagerMessage) variable;
                synchronized (this) {
                    dirtyFlags |= 0x1L;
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

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_icon, 4);
        sViewsWithIds.put(R.id.manager_msg_break, 5);
        sViewsWithIds.put(R.id.message_layout_action, 6);
        sViewsWithIds.put(R.id.manager_msg_action, 7);
    }
}
