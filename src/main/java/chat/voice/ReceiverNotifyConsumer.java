/*
 * Runs after a received voice message has been marked read and asks the owner's adapter to redraw
 * that row.
 */
package chat.voice;

import app.binding.BindingViewHolder;

import consumer.ValueConsumer;

public final class ReceiverNotifyConsumer extends ValueConsumer {
    public final ReceiverVoiceItem owner;
    public final BindingViewHolder holder;

    public ReceiverNotifyConsumer(ReceiverVoiceItem owner, BindingViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void accept(Object obj) throws Exception {
        // The position is read when the callback fires, not when the consumer is created, so it
        // follows rows that moved after binding.
        owner.adapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
