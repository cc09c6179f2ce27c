/*
 * Binds a sent text message in a video view to its layout; bind casts the item to MessageInfo
 * before handing it to the base binding.
 */
package app.items;

import app.binding.BaseBindingItem;
import app.binding.BindingViewHolder;
import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.R;

import app.message.MessageInfo;

/**
 * 发送的文本消息
 */

public final class VideoSentTextAdapter extends BaseBindingItem<Object, ViewDataBinding> {

    @Override
    public final int getVariableId() {
        return 69;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.video_sent_text_item_view;
    }

    @Override
    public final void bind(BindingViewHolder holder, Object object) {
        // Any item that is not a MessageInfo makes this cast throw a ClassCastException.
        super.bind(holder, (MessageInfo) object);
    }
}
