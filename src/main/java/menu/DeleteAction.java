/*
 * Removes a message in two independent steps. The store delete is started and not waited for, and
 * the list update runs at once through the chat fragment.
 */
package menu;

import androidx.activity.n_2;
import androidx.fragment.app.FragmentActivity;

import app.chat.message.MessageItem;

import co.weldania.core.dao.Message;

import com.galtavik.happy.module.chat.MiMessageChatActivity;

/**
 * Deletes a message from the store and takes it, with the date divider above it, off the chat
 * list.
 */
public final class DeleteAction extends MessageAction {

    public DeleteAction(String label) {
        super(label);
    }

    @Override
    public void run(MessageItem item, FragmentActivity activity) {
        Message message = item.getMessage();
        if (message != null) {
            // onErrorComplete turns a failed delete into completion, so no error reaches the
            // subscriber; the row still leaves the list.
            n_2.Y().deleteMessage(message.getThread(), message).onErrorComplete().subscribe();
        }
        // Another host activity or a missing fragment skips the list update. An item without a
        // stored message is still passed to the list update.
        if (activity instanceof MiMessageChatActivity && ((MiMessageChatActivity) activity).fragment != null) {
            ((MiMessageChatActivity) activity).fragment.onMessageRetry(item);
        }
    }
}
