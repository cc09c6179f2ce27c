/*
 * Forwards a tap on a received video picture to the owning binder's listener, together with the
 * row's item view.
 */
package chat.video;

import android.view.View;

import app.binding.BindingViewHolder;
import app.message.ChatMessage3;

public final class ReceiverVideoClickListener implements View.OnClickListener {
    public final ReceiverVideoBinder owner;
    public final BindingViewHolder viewHolder;
    public final ChatMessage3 item;

    public ReceiverVideoClickListener(
            ReceiverVideoBinder owner,
            BindingViewHolder viewHolder,
            ChatMessage3 item
    ) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            // Tags the item view with its holder so the listener can recover the holder from the
            // view; nothing happens when the binder has no listener.
            viewHolder.itemView.setTag(viewHolder);
            owner.listener.onItemClicked(item, viewHolder.itemView);
        }
    }
}
