/*
 * Binds a sent text message. After the base bind it puts the signed-in user's avatar URL into the
 * binding and gives the send state view the message and the listener, so the failed mark can
 * resend. A tap on the avatar opens the user's detail, and a long press goes to the listener.
 */
package messageinfo;

import android.view.View;
import androidx.activity.n_2;
import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.databinding.SendStateBinding;
import app.message.MessageInfo;
import com.galtavik.happy.R;
import ui.ItemActionListener;

/**
 * Row of a sent text message: the user's avatar, the text and its send state; a tap on the failed mark sends it again.
 */
public final class SendMessageInfoItem extends BaseChatViewHolder<MessageInfo, SendStateBinding> {

    public SendMessageInfoItem(ItemActionListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_send_text;
    }

    @Override
    public int getVariableId() {
        return 47;
    }

    @Override
    public void bind(BindingViewHolder<SendStateBinding> holder, final MessageInfo message) {
        super.bind(holder, message);
        // The avatar URL is read on every bind, so a changed avatar shows when rows bind again.
        holder.binding.setDisplayText(n_2.x().getAvatarURL());
        // The listener is passed on so the send state view can call back when its failed mark is
        // tapped.
        holder.binding.sendState.updateMessageState(message, listener);
        holder.binding.avatarImage.setOnClickListener(v -> openUserDetail(v.getContext()));
        // As in the received row, returning true consumes the long press even with no listener, so
        // no click follows it.
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemBound(message, v);
            }
            return true;
        });
    }
}
