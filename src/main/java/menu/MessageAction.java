/*
 * The base type of a chat message's menu entries: MessageActionMenu shows each label and calls run
 * with the pressed message and the host activity.
 */
package menu;

import androidx.fragment.app.FragmentActivity;

import app.chat.message.MessageItem;

/**
 * One entry of a chat message's long-press menu: its label and what it does to the message.
 */
public abstract class MessageAction {
    public final String label;

    public MessageAction(String label) {
        this.label = label;
    }

    public abstract void run(MessageItem item, FragmentActivity activity);
}
