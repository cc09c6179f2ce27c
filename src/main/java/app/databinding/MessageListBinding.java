/*
 * Abstract binding for a message list screen: an empty-data view, a chat header, a RecyclerView, a
 * SmartRefreshLayout and a title. The constructor stores each in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.galtavik.happy.module.chat.header.MessageChatHeader;
import com.galtavik.happy.ui.widgets.EmptyDataView;

public abstract class MessageListBinding extends ViewDataBinding {

    public final EmptyDataView emptyView;
    public final MessageChatHeader chatHeader;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView titleView;

    /**
     * Each argument is assigned as passed, so a null argument leaves its final field null for the
     * binding's lifetime.
     */
    public MessageListBinding(Object _bindingComponent, View _root, EmptyDataView emptyView, MessageChatHeader chatHeader, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView titleView) {
        super(0, _root, _bindingComponent);
        this.emptyView = emptyView;
        this.chatHeader = chatHeader;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }


}
