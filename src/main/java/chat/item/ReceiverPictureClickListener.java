/*
 * Click listener for the image on a received-picture row. When the holder has an item listener, it
 * stores the BindingViewHolder as the row view's tag, then reports the message and the row view to
 * that listener.
 */
package chat.item;

import android.view.View;

import app.binding.BindingViewHolder;
import app.message.ImageMessage;

public final class ReceiverPictureClickListener implements View.OnClickListener {
    public final ReceiverPictureHolder holder;
    public final BindingViewHolder binding;
    public final ImageMessage message;

    public ReceiverPictureClickListener(ReceiverPictureHolder holder, BindingViewHolder binding, ImageMessage message) {
        this.holder = holder;
        this.binding = binding;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        if (holder.listener != null) {
            binding.itemView.setTag(binding);
            holder.listener.onItemClicked(message, binding.itemView);
        }
    }
}
