/*
 * Binds a gift chat message row: it sets the bubble background, loads the gift image from the
 * message's iconUrl and loads the avatar from a URL string. setText and setMessage, called
 * directly or through p0, store their value, set a dirty bit and call o0. e then reads and clears
 * the bits under the lock and updates only the views whose inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.TagKeys;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.utility.DeviceUtils;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.message.ChatMessage;

public final class GiftMessageBinding extends MessageItemBinding2 {
    public static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Bit 1 marks avatarUrl, bit 2 the message and bit 4 a full pass from d0. The constructor's d0
     * call leaves only 4, so the first e call sets all three views.
     */
    public long mDirtyFlags = -1L;

    public GiftMessageBinding(View view, androidx.databinding.DataBindingComponent objectLocalField) {
        this(view, objectLocalField, ViewDataBinding.i0(objectLocalField, view, 6, null, viewIds));
    }

    // Takes the views mapped from the layout so they can be handed to the superclass.
    private GiftMessageBinding(View view, androidx.databinding.DataBindingComponent objectLocalField, Object[] objArr) {
        super(objectLocalField, view, (LinearLayout) objArr[1], (ImageView) objArr[2], (SendStateView) objArr[4],
                (TextView) objArr[5], (RoundedImageView) objArr[3]);
        this.bubbleLayout.setTag(null);
        this.giftImage.setTag(null);
        ((FrameLayout) objArr[0]).setTag(null);
        this.avatarImage.setTag(null);
        view.setTag(TagKeys.dataBinding, this);
        d0();
    }

    @Override
    public final boolean Y() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void d0() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        o0();
    }

    @Override
    public final boolean p0(int i, Object obj) {
        // Id 28 takes a String and id 47 a ChatMessage. A value of the wrong type fails the cast
        // with ClassCastException. Any other id returns false and changes nothing.
        if (28 == i) {
            setText((String) obj);
        } else if (47 != i) {
            return false;
        } else {
            setMessage((ChatMessage) obj);
        }
        return true;
    }

    @Override
    public final void setText(String str) {
        // The string is kept as avatarUrl, so in e it loads the avatar image and not any text.
        this.avatarUrl = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        o0();
    }

    @Override
    public final void setMessage(ChatMessage chatMessage) {
        this.message = chatMessage;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(47);
        o0();
    }

    @Override
    public final void e() {
        String str;
        long j;
        // The flags are read and zeroed in one locked step. A setter that runs during this pass
        // therefore sets a fresh bit that the next pass sees.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str2 = this.avatarUrl;
        ChatMessage chatMessage = this.message;
        long j2 = j & 4;
        // Only a full pass reaches this branch, so the bubble follows the layout direction as it
        // was the last time d0 ran.
        if (j2 != 0) {
            if (j2 != 0) {
                j = DeviceUtils.isRtl() ? j | 16 : j | 8;
            }
            if (DeviceUtils.isRtl()) {
                ViewBindingAdapter.setBackground(this.bubbleLayout, AppCompatResources.getDrawable(this.bubbleLayout.getContext(), R.drawable.bubble_send_askfor_rtl));
            } else {
                ViewBindingAdapter.setBackground(this.bubbleLayout, AppCompatResources.getDrawable(this.bubbleLayout.getContext(), R.drawable.bubble_send_askfor));
            }
        }
        // Example: flags are 2 after setMessage alone. 2 & 4 is 0, so the bubble stays; 2 & 6 is
        // 2, so the gift icon loads; 2 & 5 is 0, so the avatar stays. A null message passes null
        // to the loader.
        long j3 = j & 6;
        if (j3 == 0 || chatMessage == null) {
            str = null;
        } else {
            str = chatMessage.iconUrl;
        }
        if (j3 != 0) {
            ImageBindingAdapter.loadGiftCircleImage(this.giftImage, str);
        }
        if ((j & 5) != 0) {
            ImageBindingAdapter.loadCircleImage(this.avatarImage, str2);
        }
    }

    @Override
    public final boolean n0(int i, int i2, Object obj) {
        return false;
    }

    static {
        viewIds.put(R.id.send_state, 4);
        viewIds.put(R.id.tv_gift_desc, 5);
    }
}
