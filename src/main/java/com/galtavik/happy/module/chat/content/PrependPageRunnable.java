/*
 * Puts an older page of chat messages above the current list and ends the scroll listener's
 * loading state.
 */
package com.galtavik.happy.module.chat.content;

import app.chat.message3.ChatMessageAdapter;

import java.util.ArrayList;
import java.util.List;

public final class PrependPageRunnable implements Runnable {
    public final MiAbsMessageFragment.MessageFragmentState owner;
    public final List items;

    public PrependPageRunnable(MiAbsMessageFragment.MessageFragmentState owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        MiAbsMessageFragment.MessageFragmentState state = this.owner;
        // Drop the first item, then insert the older page at the top.
        ChatMessageAdapter topAdapter = state.fragment.adapter;
        // The list must hold at least one item. Example: with 5 items and a 30-message page, the
        // removal leaves 4, the insert makes 34, and positions 0 to 29 are reported as inserted.
        topAdapter.items.remove(0);
        topAdapter.notifyItemRemoved(0);
        MiAbsMessageFragment fragment = state.fragment;
        ChatMessageAdapter adapter = fragment.adapter;
        ArrayList messages = MiAbsMessageFragment.buildMessageList(fragment, this.items);

        adapter.items.addAll(0, messages);
        // A range insert notifies only the new rows, rather than rebinding every row as
        // notifyDataSetChanged would.
        adapter.notifyItemRangeInserted(0, messages.size());
        fragment.scrollListener.loading = false;
        fragment.onMessagesLoaded();
    }
}
