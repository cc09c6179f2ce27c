/*
 * A single static accessor with no state; each call reads the adapter's thread service again
 * through n_2.
 */
package androidx.activity;

import app.chat.api.MessageService;

/**
 * The app's way to the chat network's message sending (the same service as n_2.Y()).
 */
public final class MessageApi {

    public static MessageService getInstance() {
        return n_2.Y();
    }
}
