/*
 * Binds a received-gift row: the base class inflates the layout and binds the CallEvent, then bind
 * routes a tap to the listener's onItemClicked and a long press to onItemBound.
 */
package chatbinder;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.message.CallEvent;
import com.galtavik.happy.R;
import ui.ItemActionListener;

/**
 * Row of a received gift; a tap plays it again.
 */
public final class ReceiverGiftItemBinder extends BaseChatViewHolder<CallEvent, ViewDataBinding> {

    public ReceiverGiftItemBinder(ItemActionListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_receiver_gift;
    }

    @Override
    public int getVariableId() {
        return 47;
    }

    @Override
    public void bind(BindingViewHolder<ViewDataBinding> holder, final CallEvent message) {
        super.bind(holder, message);
        // Replaced on each bind, so the row reports the event it currently shows; nothing happens
        // while the listener is null.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(message, v);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemBound(message, v);
            }
            // True marks the long press as handled, so it is not also taken as a tap.
            return true;
        });
    }
}
