/*
 * Binds a sent invitation row through the base chat holder. Unlike the received row, it sets only
 * a long-press handler, which reports the message to the listener.
 */
package invite;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.message.InviteVideoChatMessage;
import com.galtavik.happy.R;
import ui.ItemActionListener;

/**
 * Row of a sent video chat invitation.
 */
public final class SendInviteVideoChatItem extends BaseChatViewHolder<InviteVideoChatMessage, ViewDataBinding> {

    public SendInviteVideoChatItem(ItemActionListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_send_chat_invite;
    }

    @Override
    public int getVariableId() {
        return 47;
    }

    @Override
    public void bind(BindingViewHolder<ViewDataBinding> holder, final InviteVideoChatMessage message) {
        super.bind(holder, message);
        // Replaced on each bind, so a reused row reports its current message.
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemBound(message, v);
            }
            // Consumes the long press; with a null listener it is still consumed and nothing else
            // happens.
            return true;
        });
    }
}
