/*
 * Binds a picture message row: a text value goes to the round avatar, and a ChatMessage3 message
 * goes to the picture view. setText marks bit 1, setting the message through p0 marks bit 2, and
 * d0 marks bit 4 for a full pass; e then refreshes only the views whose bits are set. The send
 * state view, picture frame and play icon are picked out of the bindings array but not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.databinding.TagKeys;
import app.message.ChatMessage3;
import app.chat.message.MessageMetadata;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.MultiLayerImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PictureMessageBinding extends MessageStateBinding {
    /**
     * Only indexes 3 to 5 are mapped by id; index 0 is the root, and indexes 1 and 2 are the
     * picture and the avatar, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.send_state, 3);
        sViewsWithIds.put(R.id.pic_frame, 4);
        sViewsWithIds.put(R.id.iv_play, 5);
    }

    public PictureMessageBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.i0(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private PictureMessageBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        // Superclass order: send state 3, picture 1, avatar 2.
        super(bindingComponent, root, (SendStateView) bindings[3], (MultiLayerImageView) bindings[1], (RoundedImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        // views without fields are only type-checked
        ImageView imageView = (ImageView) bindings[5];
        FrameLayout frameLayout = (FrameLayout) bindings[4];
        ((FrameLayout) bindings[0]).setTag(null);
        this.image.setTag(null);
        this.avatar.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean p0(int variableId, Object variable) {
        // Id 28 goes through setText, and id 46 stores the message directly without a setter; any
        // other id returns false.
        if (28 == variableId) {
            setText((String) variable);
            return true;
        } else if (46 != variableId) {
            return false;
        } else {
            // The value must be a ChatMessage3 or this cast throws.
            this.message = (ChatMessage3) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            notifyPropertyChanged(46);
            o0();
            return true;
        }
    }

    @Override // MessageStateBinding
    public final void setText(String Message) {
        this.text = Message;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        o0();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        String sendStatusExtra;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Holds the text field, which is loaded into the avatar below.
        String message = this.text;
        // The stored message is read as a MessageMetadata, and only its extra1 is used.
        MessageMetadata messageMetadata = (MessageMetadata) this.message;
        // Mask 5 is bit 1 or bit 4: the text changed or a full pass was requested.
        long messageDirty = dirtyFlags & 5;
        // Mask 6 is bit 2 or bit 4. For example, setting only the message gives flags 2: 2 & 6 is
        // 2, so the picture is refreshed, while 2 & 5 is 0, so the avatar is not reloaded.
        long sendStatusDirty = dirtyFlags & 6;
        if (sendStatusDirty == 0) {
            sendStatusExtra = null;
        } else if (messageMetadata != null) {
            sendStatusExtra = messageMetadata.extra1;
        } else {
            sendStatusExtra = null;
        }
        if (sendStatusDirty != 0) {
            ImageBindingAdapter.sendPicture(this.image, sendStatusExtra);
        }
        if (messageDirty != 0) {
            ImageBindingAdapter.loadCircleImage(this.avatar, message);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean n0(int localFieldId, int fieldId, Object obj) {
        return false;
    }
}
