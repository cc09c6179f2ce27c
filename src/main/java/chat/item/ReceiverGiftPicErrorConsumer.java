/*
 * Handles a failed sticker-cache download for a received gift-picture row. If the row still shows
 * the same message, it rebinds the click listeners through the holder and loads the picture from
 * the message's own mediaUrl.
 */
package chat.item;

import app.databinding.SelectableImageBinding;

import android.view.View;

import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;

import app.message.ChatMessage2;
import app.binding.BindingViewHolder;
import io.reactivex.functions.Consumer;

public final class ReceiverGiftPicErrorConsumer implements Consumer {
    public final ReceiverGiftPicHolder holder;
    public final BindingViewHolder binding;
    public final ChatMessage2 message;
    public final boolean showBlurred;

    public ReceiverGiftPicErrorConsumer(ReceiverGiftPicHolder holder, BindingViewHolder binding, ChatMessage2 message, boolean showBlurred) {
        this.holder = holder;
        this.binding = binding;
        this.message = message;
        this.showBlurred = showBlurred;
    }

    @Override
    public void accept(Object object) {
        Throwable throwable = (Throwable) object;
        View imageLayer = ((SelectableImageBinding) binding.binding).imageLayer;
        // The download completes asynchronously, so the tag identity check skips rows that have
        // been recycled to another message or have lost their context.
        if (imageLayer != null && imageLayer.getTag() == message && imageLayer.getContext() != null) {
            holder.bindClickListeners(binding, message);
            // Unlike the success path, message.resourcesPath is left untouched here.
            ImageBindingAdapter.receiverPicture(((SelectableImageBinding) binding.binding).imageLayer, message.mediaUrl, !showBlurred);
        }
    }
}
