/*
 * Binds a received ask-for-gift row on GiftBindingBase2. After the base binds the message, the
 * avatar opens the peer's profile, a tap on the row goes to onItemClicked and a long press goes to
 * onItemBound.
 */
package chatbinder;

import android.view.View;
import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.databinding.GiftBindingBase2;
import app.message.ChatMessage;
import com.galtavik.happy.R;
import ui.ItemActionListener;

/**
 * Row of an anchor's ask-for-gift message; a tap reports it to the screen, which offers the gift.
 */
public final class ReceiverTextItemBinder extends BaseChatViewHolder<ChatMessage, GiftBindingBase2> {

    public ReceiverTextItemBinder(ItemActionListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_receiver_demand_gift;
    }

    @Override
    public int getVariableId() {
        return 47;
    }

    @Override
    public void bind(BindingViewHolder<GiftBindingBase2> holder, final ChatMessage message) {
        super.bind(holder, message);
        // The avatar has its own click listener, so a tap on it opens the profile instead of
        // reaching the row's tap handler.
        holder.binding.avatarView.setOnClickListener(v -> openPeerProfile(v.getContext()));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(message, v);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemBound(message, v);
            }
            // Consumes the long press so no tap follows it.
            return true;
        });
    }
}
