/*
 * Chat row for received stickers, inflating chat_item_receiver_sticker. After the base binding it
 * sends avatar clicks to ReceiverStickerClickListener and icon long presses to
 * ReceiverStickerLongClickListener, then loads the avatar.
 */
package app.chat.sticker;

import androidx.annotation.NonNull;

import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.databinding.ReceiverStickerBinding;

import com.galtavik.happy.R;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;

import app.message.CategoryItem;

public final class ReceiverStickerProvider extends BaseChatViewHolder<CategoryItem, ReceiverStickerBinding> {

    public ReceiverStickerProvider(MiAbsMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_receiver_sticker;
    }

    @Override
    public int getVariableId() {
        return 47;
    }

    @Override
    public void bind(@NonNull BindingViewHolder<ReceiverStickerBinding> holder, CategoryItem message) {
        super.bind(holder, message);
        ReceiverStickerBinding binding = holder.binding;

        // New listeners are made on every bind, so a recycled row's long press carries the message
        // bound now rather than an earlier one.
        binding.avatar.setOnClickListener(new ReceiverStickerClickListener(this));
        binding.icon.setOnLongClickListener(new ReceiverStickerLongClickListener(this, message));

        BaseChatViewHolder.loadAvatarForView(binding.avatar);
    }

}
