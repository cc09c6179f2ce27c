package tip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;

import chatmessage.ChatTipMessage;

import com.galtavik.happy.R;

/**
 * Row of a chat notice (chat_item_tip, a plain text view): its text, centred.
 */
public final class ChatTipItem extends BaseBindingItem<ChatTipMessage, ViewDataBinding> {

    @Override
    public int getLayoutRes() {
        return R.layout.chat_item_tip;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public BindingViewHolder<ViewDataBinding> inflateItem(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(getLayoutRes(), parent, false);
        return new BindingViewHolder<>(view, null);
    }

    @Override
    public void bind(BindingViewHolder<ViewDataBinding> holder, ChatTipMessage item) {
        ((TextView) holder.itemView).setText(item.text);
    }
}
