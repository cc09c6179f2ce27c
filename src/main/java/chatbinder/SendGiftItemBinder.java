/*
 * Binds a sent-gift row: after the base binds the CallEvent, the send-state view is updated from
 * the message with the listener. The row forwards a tap to onItemClicked and a long press to
 * onItemBound.
 */
package chatbinder;

import android.view.View;
import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.databinding.ChatMessageBinding;
import app.message.CallEvent;
import com.galtavik.happy.R;
import ui.ItemActionListener;

/**
 * Row of a sent gift and its send state; a tap plays the gift again.
 */
public final class SendGiftItemBinder extends BaseChatViewHolder<CallEvent, ChatMessageBinding> {

    public SendGiftItemBinder(ItemActionListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_send_gift;
    }

    @Override
    public int getVariableId() {
        return 47;
    }

    @Override
    public void bind(BindingViewHolder<ChatMessageBinding> holder, final CallEvent message) {
        super.bind(holder, message);
        // Runs on every bind because a recycled row may now show a message in another send state.
        holder.binding.sendStateView.updateMessageState(message, listener);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(message, v);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemBound(message, v);
            }
            // True ends the long press, so it is not also delivered as a tap.
            return true;
        });
    }
}
