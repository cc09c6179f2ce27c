package chat.item;

import app.databinding.SelectableImageBinding;

import android.view.View;

import com.galtavik.happy.support.mvvm.bindingadapter.ImageBindingAdapter;

import app.message.ChatMessage2;
import app.binding.BindingViewHolder;
import io.reactivex.functions.Consumer;

/**
 * Success callback for resolving a gift picture URL; it stores the resolved URL on the message and
 * shows it, but only while the image view is still attached to a context.
 */
public final class ReceiverGiftPicUrlConsumer implements Consumer {
    public final ReceiverGiftPicHolder holder;
    public final BindingViewHolder binding;
    public final ChatMessage2 message;
    public final boolean showBlurred;

    public ReceiverGiftPicUrlConsumer(ReceiverGiftPicHolder holder, BindingViewHolder binding, ChatMessage2 message, boolean showBlurred) {
        this.holder = holder;
        this.binding = binding;
        this.message = message;
        this.showBlurred = showBlurred;
    }

    @Override
    public void accept(Object object) {
        String url = (String) object;
        View imageLayer = ((SelectableImageBinding) binding.binding).imageLayer;
        // The resolve is asynchronous, so the row may be gone or recycled by the time this runs;
        // skipping here avoids touching a dead view or another message's row.
        if (imageLayer != null && imageLayer.getTag() == message && imageLayer.getContext() != null) {
            message.resourcesPath = url;
            holder.bindClickListeners(binding, message);
            // The flag is inverted: blurred messages pass false to receiverPicture.
            ImageBindingAdapter.receiverPicture(((SelectableImageBinding) binding.binding).imageLayer, url, !showBlurred);
        }
    }
}
