/*
 * Binds a received gift-picture chat row. It sets the selected state from whether the message was
 * replied to, shows the avatar and a placeholder, then resolves the media URL through the sticker
 * cache. A result goes to ReceiverGiftPicUrlConsumer and a failure to
 * ReceiverGiftPicErrorConsumer. Both call back into bindClickListeners and load the picture only
 * while the row is still tagged with the same message, so click wiring waits until the download
 * settles.
 */
package chat.item;

import app.databinding.SelectableImageBinding;

import android.content.Context;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;

import app.binding.BindingViewHolder;
import app.chat.message2.MessageModule;
import app.chat.message3.BaseChatViewHolder;
import app.message.ChatMessage2;
import ui.gift.ApiExecutor;

public final class ReceiverGiftPicHolder extends BaseChatViewHolder<ChatMessage2, SelectableImageBinding> {

    public ReceiverGiftPicHolder(MiAbsMessageFragment messageListener) {
        super(messageListener);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.chat_item_receiver_askfor_gift_pic;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final void bind(final BindingViewHolder<SelectableImageBinding> binding, final ChatMessage2 message) {
        // An unreplied message (reply false) is marked selected and handed to both consumers as
        // showBlurred true, which they negate before loading.
        boolean isBlur = !message.reply;
        binding.binding.setSelected(isBlur);

        super.bind(binding, message);
        SelectableImageBinding selectableImageBinding = binding.binding;
        loadAvatarForView(selectableImageBinding.avatarView);
        selectableImageBinding.imageLayer.setImageResource(ImageBindingAdapter.getReceiverPicturePlaceHolder());
        // Tagging the image view with this message lets the consumers detect recycling by
        // comparing references.
        selectableImageBinding.imageLayer.setTag(message);

        Context context = binding.itemView.getContext();
        // The download starts only inside a MiVideoChatActivity that is neither destroyed nor
        // finishing. Otherwise the row keeps the placeholder, and this method sets no click
        // listeners.
        if (context instanceof MiVideoChatActivity) {
            MiVideoChatActivity videoChatActivity = (MiVideoChatActivity) context;
            if (!videoChatActivity.isDestroyed() && !videoChatActivity.isFinishing()) {
                ApiExecutor.execute(MessageModule.getInstance().getStickerCache().createDownloadTask(message.mediaUrl),
                        videoChatActivity.bindUntilDestroy(),
                        new ReceiverGiftPicUrlConsumer(this, binding, message, isBlur),
                        new ReceiverGiftPicErrorConsumer(this, binding, message, isBlur));
            }
        }
    }

    /**
     * Called by both consumers once the download settles. Each call replaces the image click,
     * avatar click and image long-click listeners for this message.
     */
    public final void bindClickListeners(final BindingViewHolder<SelectableImageBinding> binding, final ChatMessage2 message) {
        binding.binding.imageLayer.setOnClickListener(v -> {
            if (listener != null) {
                binding.itemView.setTag(binding);
                listener.onItemClicked(message, binding.itemView);
            }
        });
        binding.binding.avatarView.setOnClickListener(v -> {
            // A null view or context makes the avatar click do nothing.
            Context context = v != null ? v.getContext() : null;
            if (context != null) {
                openPeerProfile(context);
            }
        });
        binding.binding.imageLayer.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemBound(message, v);
            }
            // Returning false reports the long press as not consumed.
            return false;
        });
    }
}
