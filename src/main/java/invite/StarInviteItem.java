/*
 * Binds the free invitation row through the base chat holder and routes tap and long press to the
 * screen's listener, passing the message.
 */
package invite;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.message.StarInviteMessage;
import com.galtavik.happy.R;
import ui.ItemActionListener;

/**
 * The free video chat invitation shown on top of the chat; a tap reports it to the screen.
 */
public final class StarInviteItem extends BaseChatViewHolder<StarInviteMessage, ViewDataBinding> {

    public StarInviteItem(ItemActionListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.free_invite_message_item;
    }

    @Override
    public int getVariableId() {
        return 47;
    }

    @Override
    public void bind(BindingViewHolder<ViewDataBinding> holder, final StarInviteMessage message) {
        super.bind(holder, message);
        // A tap goes to onItemClicked; the handler is set on each bind so a reused row passes its
        // current message.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(message, v);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemBound(message, v);
            }
            // Returning true consumes the long press even with no listener, so no tap fires after
            // it.
            return true;
        });
    }
}
