/*
 * Builds the sent picture row's binding from its inflated views and applies data at once.
 * setAvatarUrl loads the avatar and setVariable loads the picture immediately, without waiting for
 * a rebind pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;
import com.galtavik.happy.ui.widgets.MultiLayerImageView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.message.ImageMessage;

/**
 * The sent picture row: variable 47 is the ImageMessage, whose local file (or, without one, its
 * address) is the picture; the avatar comes from setAvatarUrl.
 */
public final class ChatItemSendPictureBinding extends SendPictureBinding {

    /**
     * Slots 1 to 3 come from these ids and slot 0 is the root, which is why mapBindings is asked
     * for 4 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user_icon, 1);
        sViewsWithIds.put(R.id.sned_pic, 2);
        sViewsWithIds.put(R.id.send_state, 3);
    }

    public ImageMessage message;
    public String avatarUrl;

    public ChatItemSendPictureBinding(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ChatItemSendPictureBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RoundedImageView) bindings[1], (MultiLayerImageView) bindings[2],
                (SendStateView) bindings[3]);
        // Clears the root's plain tag; the binding itself is stored under the separate key
        // TagKeys.dataBinding.
        root.setTag(null);
        root.setTag(TagKeys.dataBinding, this);
    }

    @Override
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        ImageBindingAdapter.loadCircleImage(avatarView, avatarUrl);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 47 is handled; any other id returns false, so the caller sees it as unknown.
        if (variableId != 47) {
            return false;
        }
        message = (ImageMessage) variable;
        if (message != null) {
            // resourcesPath wins whenever it is non-null, and mediaUrl is used only when it is
            // null; a null message loads nothing.
            ImageBindingAdapter.sendPicture(imageLayer,
                    message.resourcesPath != null ? message.resourcesPath : message.mediaUrl);
        }
        return true;
    }
}
