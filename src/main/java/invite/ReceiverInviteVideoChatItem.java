/*
 * Binds a received invitation row through the base chat holder and adds tap and long-press
 * handlers that hand the message to the screen's listener.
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
 * Row of a received video chat invitation; a tap starts the video chat.
 */
public final class ReceiverInviteVideoChatItem extends BaseChatViewHolder<InviteVideoChatMessage, ViewDataBinding> {

    public ReceiverInviteVideoChatItem(ItemActionListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_receiver_chat_invite;
    }

    @Override
    public int getVariableId() {
        return 47;
    }

    @Override
    public void bind(BindingViewHolder<ViewDataBinding> holder, final InviteVideoChatMessage message) {
        super.bind(holder, message);
        // Set on every bind so a reused row reports the message it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(message, v);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                // A long press is reported through onItemBound; returning true consumes it, so no
                // tap follows.
                listener.onItemBound(message, v);
            }
            return true;
        });
    }
}
