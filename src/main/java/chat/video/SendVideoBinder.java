/*
 * Binds a sent video message row. After the base bind it sets the binding text to the avatar URL,
 * updates the send-state view with the message and the binder's listener, then attaches fresh
 * click, avatar and long-click listeners.
 */
package chat.video;

import androidx.activity.n_2;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;

import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.databinding.MessageStateBinding;
import app.message.ChatMessage3;

public final class SendVideoBinder extends BaseChatViewHolder<ChatMessage3, MessageStateBinding> {
    public SendVideoBinder(MiAbsMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.chat_item_send_video;
    }

    @Override
    public final int getVariableId() {
        return 46;
    }

    @Override
    public final void bindItem(BindingViewHolder<MessageStateBinding> viewHolder, ChatMessage3 item) {
        super.bindItem(viewHolder, item);
        MessageStateBinding binding = viewHolder.binding;
        binding.setText(n_2.x().getAvatarURL());
        binding.sendState.updateMessageState(item, listener);
        // New listeners on each bind capture the current message, replacing the ones set for the
        // holder's previous message.
        binding.image.setOnClickListener(new SendVideoClickListener(this, item));
        binding.avatar.setOnClickListener(new SendVideoContextListener(this));
        SendVideoLongClickListener longClickListener = new SendVideoLongClickListener(this, item);
        binding.image.setOnLongClickListener(longClickListener);
    }
}
