/*
 * Binds a sent chat bubble: the userInfo message's text goes into nameText, the nickname string
 * goes to ImageBindingAdapter.loadCircleImage for avatarView, and on a full invalidation nameText
 * gets either a right-to-left or a left-to-right bubble background. Setters mark bit 0x1 for the
 * nickname or 0x2 for userInfo, and invalidateAll sets 0x4. executeBindings tests masks so that
 * each view is touched only when its input, or a full invalidation, is flagged.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galtavik.happy.R;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.galtavik.happy.utility.DeviceUtils;

import app.message.InviteVideoChatMessage;

public final class ChatSendBubbleBinding extends AvatarTextBinding  {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Only send_state is located by id, in slot 3, and it is not passed on; slots 1 and 2 come
        // from tagged views.
        viewIds.put(R.id.send_state, 3);
    }

    public ChatSendBubbleBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }
    private ChatSendBubbleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (RoundedImageView) bindings[2]
            );
        ((FrameLayout) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.avatarView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Bit 0x1 means the nickname changed, 0x2 means userInfo changed and 0x4 means a full
     * invalidation; -1 keeps hasPendingBindings true before the first bind.
     */
    public long dirtyFlags = -1L;
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean n0(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            setNickname((String) variable);
        }
        else if (47 == variableId) {
            // Stored inline, with the same flag, notify and rebind steps that setNickname uses; a
            // value that is not an InviteVideoChatMessage fails the cast.
            this.userInfo = (InviteVideoChatMessage) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(47);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setNickname(String nickname) {
        this.nickname = nickname;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String nickname = this.nickname;
        InviteVideoChatMessage userInfo = this.userInfo;
        if ((dirtyFlags & 0x4L) != 0) {
            // records which bubble variant applies
            dirtyFlags |= DeviceUtils.isRtl() ? 0x10L : 0x8L;
        }
        String userInfoName = null;
        // Mask 0x6 means userInfo changed or a full invalidation; with a null userInfo the name
        // stays null, so the text is cleared rather than kept.
        if ((dirtyFlags & 0x6L) != 0 && userInfo != null) {
            userInfoName = userInfo.text;
        }

        // The background depends on layout direction and on no variable, so it is applied only on
        // a full invalidation, for example once after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            TextView nameText = this.nameText;
            Context context;
            int bubbleId;
            if (DeviceUtils.isRtl()) {
                context = this.nameText.getContext();
                bubbleId = R.drawable.bubble_send_rtl;
            } else {
                context = this.nameText.getContext();
                bubbleId = R.drawable.bubble_send;
            }
            ViewBindingAdapter.setBackground(nameText, androidx.appcompat.content.res.AppCompatResources.getDrawable(context, bubbleId));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, userInfoName);
        }
        // Mask 0x5 means the nickname changed or a full invalidation; the nickname string itself
        // is what the adapter receives for avatarView.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageBindingAdapter.loadCircleImage(this.avatarView, nickname);
        }
    }

}
