/*
 * Binds a web-link message row: the layout and variable id tell the base class what to inflate and
 * bind, and bind adds touch handling after the base has bound the message. A tap goes to the
 * listener's onItemClicked and a long press to onItemBound.
 */
package chat.webjump;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import app.binding.BindingViewHolder;
import app.chat.message3.BaseChatViewHolder;
import app.message.WebJumpMessage;
import com.galtavik.happy.R;
import ui.ItemActionListener;

/**
 * Row of a message that links to a web page; a tap reports it to the screen.
 */
public final class WebJumpItemBinder extends BaseChatViewHolder<WebJumpMessage, ViewDataBinding> {

    public WebJumpItemBinder(ItemActionListener listener) {
        super(listener);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_web_jump;
    }

    @Override
    public int getVariableId() {
        return 47;
    }

    @Override
    public void bind(BindingViewHolder<ViewDataBinding> holder, final WebJumpMessage message) {
        super.bind(holder, message);
        // Set on every bind, so a recycled row always reports the message it now shows; a null
        // listener makes the tap do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked(message, v);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemBound(message, v);
            }
            // Returning true consumes the long press, so no tap follows it.
            return true;
        });
    }
}
