/*
 * Binds a received picture chat row: the selected state follows message.needPay, the avatar and a
 * placeholder are shown, and the image view is tagged with the message. The sticker cache then
 * resolves the media URL asynchronously. On success the resolved path is stored on the message; on
 * error mediaUrl is used instead. Both callbacks wire listeners via bindClickListeners and load
 * the picture only if the row still holds the same message. A session flag and the message state
 * decide whether the name view shows an auto-message toggle.
 */
package chat.item;

import app.databinding.AvatarBinding4;

import android.view.View;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;

import account.SessionManager;
import app.binding.BindingViewHolder;
import app.chat.message2.MessageModule;
import app.chat.message3.BaseChatViewHolder;
import chat.reply.ChoiceMessageState;
import app.message.ImageMessage;
import io.reactivex.functions.Consumer;
import ui.gift.ApiExecutor;

public final class ReceiverPictureHolder extends BaseChatViewHolder<ImageMessage, AvatarBinding4> {

    public ReceiverPictureHolder(MiAbsMessageFragment messageListener) {
        super(messageListener);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.chat_item_receiver_picture;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final void bind(final BindingViewHolder<AvatarBinding4> holder, final ImageMessage message) {
        // Unlike the gift row, this flag is passed to receiverPicture as is, not negated.
        final boolean blur = message.needPay;
        holder.binding.setSelected(blur);
        super.bind(holder, message);
        AvatarBinding4 binding = holder.binding;
        loadAvatarForView(binding.avatar);
        binding.image.setImageResource(ImageBindingAdapter.getReceiverPicturePlaceHolder());
        binding.image.setTag(message);

        // Cast without a type check, so this holder must be bound inside a MiVideoChatActivity.
        MiVideoChatActivity context = (MiVideoChatActivity) holder.itemView.getContext();

        ApiExecutor.execute(MessageModule.getInstance().getStickerCache().createDownloadTask(message.mediaUrl),
                context.bindUntilDestroy(),
                new Consumer() {
                    @Override
                    public void accept(Object object) throws Exception {
                        String url = (String) object;
                        View imageLayer = holder.binding.image;
                        // Guards against the row being detached, or bound to another message,
                        // before the asynchronous resolve returns.
                        if (imageLayer != null && imageLayer.getTag() == message && imageLayer.getContext() != null) {
                            message.resourcesPath = url;
                            bindClickListeners(ReceiverPictureHolder.this, holder, message);
                            ImageBindingAdapter.receiverPicture(holder.binding.image, url, blur);
                        }
                    }
                },
                new Consumer() {
                    @Override
                    public void accept(Object object) throws Exception {
                        Throwable throwable = (Throwable) object;
                        View imageLayer = holder.binding.image;
                        if (imageLayer != null && imageLayer.getTag() == message && imageLayer.getContext() != null) {
                            bindClickListeners(ReceiverPictureHolder.this, holder, message);
                            // On failure resourcesPath keeps its previous value and the original
                            // mediaUrl is loaded.
                            ImageBindingAdapter.receiverPicture(holder.binding.image, message.mediaUrl, blur);
                        }
                    }
                });

        // The toggle is bound only when the flag is on, lastUpdated is exactly 1, and the thread
        // is a ChoiceMessageState. Any other case sets the name view to GONE.
        if (SessionManager.isStoryMsgTipEnabled() && message.lastUpdated == 1L &&
                message.thread instanceof ChoiceMessageState) {
            bindAutoMessageToggle(holder.binding.nameView, message);
        } else {
            holder.binding.nameView.setVisibility(View.GONE);
        }
    }

    /**
     * Each call installs new image click, image long-click and avatar click listener instances
     * tied to the given message.
     */
    public static void bindClickListeners(ReceiverPictureHolder holder, BindingViewHolder<AvatarBinding4> binding, ImageMessage message) {
        binding.binding.image.setOnClickListener(new ReceiverPictureClickListener(holder, binding, message));
        binding.binding.avatar.setOnClickListener(new ReceiverPictureAvatarClickListener(holder));
        binding.binding.image.setOnLongClickListener(new ReceiverPictureLongClickListener(holder, message));
    }
}
