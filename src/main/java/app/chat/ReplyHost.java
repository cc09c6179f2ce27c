/*
 * Connects a story's reply panel to the chat that hosts it: the host gives the peer's id and shows
 * stored replies. The nested Callback wraps one host and passes the panel's hidden event on to it.
 */
package app.chat;

import app.chat.message.MessageItem;

import chat.reply.ReplyCallback;

import co.weldania.core.dao.Thread;

/**
 * The chat that shows a story's reply panel: whom it talks to, and the reply messages added to it.
 */
public interface ReplyHost {

    String getTargetJid();

    /** A reply was stored as a message of the thread: the chat shows it. */
    void showMessage(Thread thread, MessageItem item);

    void onPanelHidden();

    /** The panel's callback, bound to its host. */
    final class Callback implements ReplyCallback {
        public final ReplyHost host;

        public Callback(ReplyHost host) {
            this.host = host;
        }

        @Override
        public void onPanelHidden() {
            // Only the hidden event is passed on, and the callback keeps no state apart from its
            // host.
            host.onPanelHidden();
        }
    }
}
