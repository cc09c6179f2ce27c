/*
 * Binds a received text message into its layout. The base class binds the message first; this
 * class then sets the translation state and translated text, makes an avatar tap open the peer's
 * profile, and makes a long press report the message with its view to the listener.
 */
package messageinfo;

import android.view.View;
import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.databinding.TranslatableMessageBinding;
import app.message.MessageInfo;
import com.galtavik.happy.R;
import ui.ItemActionListener;

/**
 * Row of a received text message with its translation state.
 */
public final class ReceiverMessageInfoItem extends BaseChatViewHolder<MessageInfo, TranslatableMessageBinding> {

    public ReceiverMessageInfoItem(ItemActionListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_receiver_text;
    }

    @Override
    public int getVariableId() {
        return 47;
    }

    @Override
    public void bind(BindingViewHolder<TranslatableMessageBinding> holder, final MessageInfo message) {
        // The base bind runs first, and the lines after it only fill the views this row adds.
        super.bind(holder, message);
        holder.binding.translationStateView.updateMessageState(message.translateState);
        holder.binding.translatedTextView.setText(message.translatedText); // under the text, once translated
        // Listeners are set again on every bind, replacing the ones left from the item the
        // recycled holder showed before.
        holder.binding.avatarView.setOnClickListener(v -> openPeerProfile(v.getContext()));
        // Returning true consumes the long press even when there is no listener, so no click
        // follows it.
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemBound(message, v);
            }
            return true;
        });
    }
}
