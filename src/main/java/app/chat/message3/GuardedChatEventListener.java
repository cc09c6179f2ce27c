/*
 * Sits between some chat binders and the fragment, checking the adapter's session ID with
 * AnchorFilter before clicks and dismissals.
 */
package app.chat.message3;

import android.view.View;

import app.chat.message.MessageItem;

import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;
import com.galtavik.happy.module.dialog.AnchorFilter;

import ui.ItemActionListener;

/**
 * AnchorFilter 拦截当前会话时，不再转发点击与移除事件，其余事件直接交给 fragment。
 */
public final class GuardedChatEventListener implements ItemActionListener {
    public final ItemActionListener delegate;
    public final ChatMessageAdapter adapter;

    public GuardedChatEventListener(ChatMessageAdapter adapter, MiAbsMessageFragment conversationFragment) {
        this.adapter = adapter;
        delegate = conversationFragment;
    }

    @Override
    public final void onItemClicked(MessageItem item, View view) {
        // The check runs again on every click. A true result swallows the event, so the fragment
        // never sees it.
        if (AnchorFilter.showIfBlocked(adapter.sessionId)) {
            return;
        }

        delegate.onItemClicked(item, view);
    }

    @Override
    public final void onItemBound(MessageItem item, View view) {
        // Binding is never gated, so items still render and report binds in a blocked session.
        delegate.onItemBound(item, view);
    }

    @Override
    public final void onItemDismissed(MessageItem item) {
        // This uses the same gate as clicks, so a blocked session keeps dismissed items from
        // reaching the fragment.
        if (AnchorFilter.showIfBlocked(adapter.sessionId)) {
            return;
        }

        delegate.onItemDismissed(item);
    }
}
