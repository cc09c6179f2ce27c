/*
 * Shared base for conversation list rows: each binds its data, reacts to taps and long presses
 * itself, and keeps the message click listener.
 */
package conversationlist;

import listener.OnMessageClickActionListener;
import app.binding.BaseBindingItem;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ConversationBaseItem<T, VDB extends ViewDataBinding> extends BaseBindingItem<T, VDB> implements View.OnLongClickListener, View.OnClickListener {

    public final OnMessageClickActionListener listener;

    public ConversationBaseItem(OnMessageClickActionListener listener) {
        this.listener = listener;
    }
}
