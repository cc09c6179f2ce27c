/*
 * Binds a sent ask-for-gift row on MessageItemBinding2: the base binds the message, and the
 * send-state view is refreshed from it with the listener. Only a long press is wired here, going
 * to onItemBound; this class sets no tap handler.
 */
package chatbinder;

import android.view.View;
import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.databinding.MessageItemBinding2;
import app.message.ChatMessage;
import com.galtavik.happy.R;
import ui.ItemActionListener;

/**
 * Row of a sent ask-for-gift message and its send state.
 */
public final class SendTextItemBinder extends BaseChatViewHolder<ChatMessage, MessageItemBinding2> {

    public SendTextItemBinder(ItemActionListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_send_demand_gift;
    }

    @Override
    public int getVariableId() {
        return 47;
    }

    @Override
    public void bind(BindingViewHolder<MessageItemBinding2> holder, final ChatMessage message) {
        super.bind(holder, message);
        holder.binding.sendStateView.updateMessageState(message, listener);
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemBound(message, v);
            }
            // Consumes the long press.
            return true;
        });
    }
}
