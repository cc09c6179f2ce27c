/*
 * Keeps the avatar, layered picture and send-state views of one sent-picture row as final fields,
 * and leaves the avatar URL to the subclass through an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.chat.content.adapter.SendStateView;
import com.galtavik.happy.ui.widgets.MultiLayerImageView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding of the sent picture row (chat_item_send_picture): the sender's avatar, the picture
 * and its send state.
 */
public abstract class SendPictureBinding extends ViewDataBinding {

    public final RoundedImageView avatarView;
    public final MultiLayerImageView imageLayer;
    public final SendStateView messageState;

    public SendPictureBinding(Object bindingComponent, View root, RoundedImageView avatarView,
                              MultiLayerImageView imageLayer, SendStateView messageState) {
        super(0, root, bindingComponent);
        this.avatarView = avatarView;
        this.imageLayer = imageLayer;
        this.messageState = messageState;
    }

    /**
     * No field here stores the URL, so the subclass alone decides how it reaches avatarView and
     * whether null is accepted.
     */
    public abstract void setAvatarUrl(String avatarUrl);
}
