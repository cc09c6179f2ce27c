/*
 * Click listener for the image on a sent-picture row that passes the message and the row's item
 * view to the holder's item listener when one is set. Unlike the received-picture click, it does
 * not set the item view's tag.
 */
package chat.item;

import android.view.View;

import app.binding.BindingViewHolder;
import app.message.ImageMessage;
import ui.ItemActionListener;

public final class SendPictureClickListener implements View.OnClickListener {
    public final SendPictureHolder holder;
    public final ImageMessage message;
    public final BindingViewHolder binding;

    public SendPictureClickListener(SendPictureHolder holder, ImageMessage message, BindingViewHolder binding) {
        this.holder = holder;
        this.message = message;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        ItemActionListener listener = holder.listener;
        if (listener != null) {
            View itemView = binding.itemView;
            listener.onItemClicked(message, itemView);
        }
    }
}
