/*
 * Binds a sent picture chat row synchronously. After the base bind it sets the avatar from
 * n_2.x().getAvatarURL(), updates the message-state view, and attaches new click, avatar-click and
 * long-click listeners on every bind, with no download step.
 */
package chat.item;

import app.databinding.SendPictureBinding;

import androidx.activity.n_2;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;

import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.message.ImageMessage;

public final class SendPictureHolder extends BaseChatViewHolder<ImageMessage, SendPictureBinding> {
    public SendPictureHolder(MiAbsMessageFragment messageListener) {
        super(messageListener);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.chat_item_send_picture;
    }

    @Override
    public final int getVariableId() {
        // The receiver holders return 0 here, while this holder supplies 47 to the base binding.
        return 47;
    }

    @Override
    public final void bind(BindingViewHolder<SendPictureBinding> holder, ImageMessage message) {
        super.bind(holder, message);

        SendPictureBinding binding = holder.binding;
        binding.setAvatarUrl(n_2.x().getAvatarURL());
        // The state view receives the holder's listener along with the message.
        binding.messageState.updateMessageState(message, listener);
        binding.imageLayer.setOnClickListener(new SendPictureClickListener(this, message, holder));
        binding.avatarView.setOnClickListener(new SendPictureAvatarClickListener(this));
        binding.imageLayer.setOnLongClickListener(new SendPictureLongClickListener(this, message));
    }
}
