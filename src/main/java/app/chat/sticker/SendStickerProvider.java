/*
 * Chat row for sent stickers, inflating chat_item_send_sticker into a MessageBubbleBinding. After
 * the base binding it sets the bubble content to getAvatarURL() from n_2.x(). It then updates the
 * send-state view from the message and listener, and attaches click and long-press listeners to
 * the avatar and icon.
 */
package app.chat.sticker;

import androidx.activity.n_2;
import androidx.annotation.NonNull;

import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.databinding.MessageBubbleBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;

import app.message.CategoryItem;

public final class SendStickerProvider extends BaseChatViewHolder<CategoryItem, MessageBubbleBinding> {

    public SendStickerProvider(MiAbsMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_send_sticker;
    }

    @Override
    public int getVariableId() {
        return 47;
    }

    @Override
    public void bind(@NonNull BindingViewHolder<MessageBubbleBinding> holder, final CategoryItem message) {
        super.bind(holder, message);
        MessageBubbleBinding binding = holder.binding;

        binding.setContent(n_2.x().getAvatarURL());
        binding.sendState.updateMessageState(message, listener);
        binding.avatar.setOnClickListener(new SendStickerClickListener(this));
        // Listeners are rebuilt on each bind so a recycled row acts on its current message.
        binding.icon.setOnLongClickListener(new SendStickerLongClickListener(this, message));
    }

}
