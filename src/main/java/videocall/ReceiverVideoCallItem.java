/*
 * Row holder for received video-call messages. It supplies its own layout and data-binding
 * variable id 47, and routes taps and long presses on the whole row to the listener kept by
 * BaseChatViewHolder.
 */
package videocall;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.message.VideoCallMessage;
import com.galtavik.happy.R;
import ui.ItemActionListener;

/**
 * Row of a video call the user received; a tap calls back.
 */
public final class ReceiverVideoCallItem extends BaseChatViewHolder<VideoCallMessage, ViewDataBinding> {

    public ReceiverVideoCallItem(ItemActionListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_receiver_video_call;
    }

    @Override
    public int getVariableId() {
        return 47;
    }

    @Override
    public void bind(BindingViewHolder<ViewDataBinding> holder, final VideoCallMessage message) {
        // The base binding runs first. The handlers set next replace any from an earlier message,
        // because recycled rows are bound again.
        super.bind(holder, message);
        holder.itemView.setOnClickListener(v -> {
            // With no listener, a tap is ignored.
            if (listener != null) {
                listener.onItemClicked(message, v);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                // A long press goes to onItemBound with the same message and view.
                listener.onItemBound(message, v);
            }
            // Always returns true, consuming the long press even without a listener, so no click
            // follows it.
            return true;
        });
    }
}
