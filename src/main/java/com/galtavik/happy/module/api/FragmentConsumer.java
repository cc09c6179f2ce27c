/*
 * Dispatches a stream value by the id fixed at construction, casting target to the screen type
 * that id serves.
 */
package com.galtavik.happy.module.api;

import app.chat.message.MessageItem;
import app.chat.message3.ChatMessageAdapter;

import com.galtavik.happy.module.chat.content.MiAbsMessageFragment;

import io.reactivex.functions.Consumer;

/**
 * Consumers of the chat screen's streams, one per id. 5: a message of the screen's thread changed
 * in the store; its row, when shown, takes the new state.
 */
public final class FragmentConsumer implements Consumer<Object> {
    public final Object target;
    public final int id;

    public FragmentConsumer(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public void accept(Object value) {
        switch (id) {
            case 5:
                MessageItem item = (MessageItem) value;
                ChatMessageAdapter adapter = ((MiAbsMessageFragment) target).adapter;
                // Before the adapter exists the index is -1, so an update that arrives early is
                // dropped rather than throwing.
                int index = adapter == null ? -1 : adapter.indexOf(item);
                if (index != -1) {
                    // The row's slot takes the new object, then only that position rebinds,
                    // leaving the other rows untouched.
                    adapter.items.set(index, item);
                    adapter.notifyItemChanged(index);
                }
                break;
            default:
                throw new IllegalStateException("FragmentConsumer " + id);
        }
    }
}
