/*
 * Binds a received video message row. It sets the expanded flag, shows the avatar and a
 * placeholder picture, then runs a sticker-cache download for the thumbnail and passes the result
 * to receiverPicture. The download is tied to the activity through bindUntilDestroy, so its
 * callbacks can arrive after the row has been recycled. For that reason boundItems records which
 * message each holder currently shows, and both callbacks check it before touching the view.
 * Click, avatar and long-click listeners are attached only inside those callbacks.
 */
package chat.video;

import com.galtavik.happy.R;
import com.galtavik.happy.base.MiVideoChatActivity;
import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;
import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;

import app.binding.BindingViewHolder;
import app.chat.message2.MessageModule;
import app.chat.message3.BaseChatViewHolder;
import app.databinding.MultiLayerBinding;
import app.message.ChatMessage3;
import ui.gift.ApiExecutor;

import java.util.Map;
import java.util.WeakHashMap;

public final class ReceiverVideoBinder extends BaseChatViewHolder<ChatMessage3, MultiLayerBinding> {
    /**
     * Maps each holder to the message it was last bound to; weak keys let discarded holders be
     * collected.
     */
    private final Map<BindingViewHolder<MultiLayerBinding>, ChatMessage3> boundItems = new WeakHashMap<>();

    public ReceiverVideoBinder(MiAbsMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.chat_item_receiver_video;
    }

    @Override
    public final int getVariableId() {
        return 0;
    }

    @Override
    public final void bindItem(BindingViewHolder<MultiLayerBinding> viewHolder, final ChatMessage3 item) {
        // needPay drives the expanded state and is reused when the picture is drawn.
        final boolean expanded = item.needPay;
        viewHolder.binding.setExpanded(expanded);

        super.bindItem(viewHolder, item);

        // Overwrites the holder's previous message, so callbacks from an earlier bind of this
        // holder fail the identity check.
        boundItems.put(viewHolder, item);
        MultiLayerBinding binding = viewHolder.binding;
        loadAvatarForView(binding.avatarImage);
        // The placeholder stays until one of the download callbacks replaces it.
        binding.imageView.setImageResource(
                ImageBindingAdapter.getReceiverPicturePlaceHolder());

        // The row's context must be a MiVideoChatActivity, or this cast throws.
        MiVideoChatActivity ctx = (MiVideoChatActivity) viewHolder.itemView.getContext();
        final String stickerCode = item.thumbnailUrl;
        MessageModule module3 = MessageModule.getInstance();
        ApiExecutor.subscribeWithLifecycle(module3.getStickerCache()
                        .createDownloadTask(stickerCode),
                ctx.bindUntilDestroy(),
                o -> { String locPath = (String) o;
                    // The callback may arrive after the view is detached; skip it if the image
                    // view or its context is gone, or if the holder now shows another message.
                    if (boundItems.get(viewHolder) == item && viewHolder.binding.imageView != null && viewHolder.binding
                            .imageView.getContext() != null) {
                        // The local path is stored on the message and is what gets drawn.
                        item.thumbnailResourcesPath = locPath;
                        bindClickListeners(ReceiverVideoBinder.this, viewHolder, item);
                        ImageBindingAdapter.receiverPicture(viewHolder.binding.imageView, locPath, expanded);
                    }
                }, throwable -> {
                    if (boundItems.get(viewHolder) == item && viewHolder.binding.imageView != null && viewHolder.binding
                            .imageView.getContext() != null) {
                        bindClickListeners(ReceiverVideoBinder.this, viewHolder, item);
                        // On failure the remote thumbnailUrl is drawn instead of a local path.
                        ImageBindingAdapter.receiverPicture(viewHolder.binding.imageView, item.thumbnailUrl, expanded);
                    }
                });
    }

    /**
     * Static so both callbacks can share it; the picture forwards taps and long presses to the
     * owner's listener, and the avatar tap calls openPeerProfile.
     */
    public static void bindClickListeners(
            ReceiverVideoBinder owner,
            BindingViewHolder viewHolder,
            ChatMessage3 item
    ) {
        ((MultiLayerBinding) viewHolder.binding).imageView.setOnClickListener(new ReceiverVideoClickListener(owner, viewHolder, item));
        MultiLayerBinding binding = ((MultiLayerBinding) viewHolder.binding);
        binding.avatarImage.setOnClickListener(new ReceiverVideoContextListener(owner));
        binding.imageView.setOnLongClickListener(new ReceiverVideoLongClickListener(owner, item));
    }
}
