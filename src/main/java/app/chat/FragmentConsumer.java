/*
 * Rx consumer used for two streams on the chat fragment, told apart by action. With action 0 it
 * stores the emitted Boolean as the fragment's status flag. With any other action it treats the
 * emission as a message; if the adapter holds a matching status message, it marks that message
 * updated and redraws the list.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.module.dialog.ComplainDialogFragment;

import app.chat.message.MessageItem;

import hc.StatusMessageItem;

import io.reactivex.functions.Consumer;
import app.chat.message3.ChatMessageAdapter;

public final class FragmentConsumer implements Consumer, ComplainDialogFragment.ComplainResultListener {
    public final int action;
    public final MessageContentFragment fragment;

    public FragmentConsumer(MessageContentFragment messageContentFragment, int action) {
        this.action = action;
        this.fragment = messageContentFragment;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.action;
        MessageContentFragment messageContentFragment = this.fragment;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                messageContentFragment.statusFlag = bool;
                return;
            default:
                MessageItem messageItem = (MessageItem) obj;
                ChatMessageAdapter adapter = messageContentFragment.adapter;
                if (adapter != null) {
                    // The position comes from the adapter's own matching, and the item read back
                    // from that position is the one that gets flagged. An index of -1 means the
                    // message is not present, and nothing happens.
                    int index = adapter.indexOf(messageItem);
                    if (index != -1) {
                        MessageItem item = messageContentFragment.adapter.getItem(index);
                        // A non-status message at that position is left untouched, and no redraw
                        // happens.
                        if (item instanceof StatusMessageItem) {
                            ((StatusMessageItem) item).updated = true;
                            RecyclerView.Adapter recyclerAdapter = messageContentFragment.adapter;
                            if (recyclerAdapter != null) {
                                recyclerAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                return;
        }
    }
}
