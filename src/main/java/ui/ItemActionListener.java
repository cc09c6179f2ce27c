package ui;

import android.view.View;

import app.chat.message.MessageItem;

/**
 * What a chat item reports to its screen: a tap, a long press (onItemBound) and a tap on the
 * failed-send mark (onItemDismissed).
 */
public interface ItemActionListener {
    void onItemClicked(MessageItem item, View view);

    void onItemBound(MessageItem item, View view);

    void onItemDismissed(MessageItem item);
}
