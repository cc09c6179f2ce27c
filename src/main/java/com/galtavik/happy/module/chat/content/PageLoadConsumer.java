/*
 * Handles the first page of chat messages by replacing the whole adapter contents with the
 * converted page and scrolling to the newest message at the bottom.
 */
package com.galtavik.happy.module.chat.content;

import app.chat.message3.ChatMessageAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
public final class PageLoadConsumer implements Consumer {
    public final MiAbsMessageFragment fragment;

    public PageLoadConsumer(MiAbsMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object value) throws Exception {
        List page = (List) value;
        MiAbsMessageFragment fragment = this.fragment;
        // Skipped when the fragment is detached or its activity is finishing or destroyed, so no
        // view work runs after the screen is gone.
        if (fragment.getActivity() != null && !fragment.getActivity().isDestroyed() && !fragment.getActivity().isFinishing()) {
            boolean hasMore;
            // A page of 30 or more means older messages may exist: 30 rows sets hasMore true,
            // while 12 rows sets it false.
            if (page.size() >= 30) {
                hasMore = true;
            } else {
                hasMore = false;
            }

            fragment.scrollListener.hasMore = hasMore;
            fragment.firstLoad = false;
            ChatMessageAdapter adapter = fragment.adapter;
            ArrayList messages = MiAbsMessageFragment.buildMessageList(fragment, page);

            adapter.items.clear();
            adapter.items.addAll(messages);
            adapter.notifyDataSetChanged();
            // Position size minus one is the last, newest item.
            fragment.recyclerView.scrollToPosition(fragment.adapter.items.size() - 1);
        }
    }
}
