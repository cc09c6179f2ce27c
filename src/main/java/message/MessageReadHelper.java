/*
 * A thin wrapper over MessageConverter.executeSend. The item must be a MessageMetadata, and the
 * anchor transformer ties the save to a lifecycle.
 */
package message;

import app.chat.message.MessageItem;
import app.chat.message.MessageMetadata;
import app.chat.message2.MessageConverter;

import callbacks.ErrorCallback;

import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.functions.Consumer;

/**
 * Marks one received message read in the store (a voice message once it is played), then hands the
 * result to onDone. It is saved as the first commit saves an item (MessageConverter.executeSend):
 * its read flag goes to the played flag the converter reads back. A failed save comes to onDone as
 * FALSE; an error of the stream itself is logged there (ErrorCallback 14), so onError is not called.
 */
public final class MessageReadHelper {

    private MessageReadHelper() {
    }

    public static void markRead(MessageItem item, LifecycleTransformer anchor,
                                Consumer<Object> onDone, Consumer<? super Throwable> onError) {
        // onDone::accept adapts the consumer to executeSend's callback. The cast means a
        // non-MessageMetadata item throws ClassCastException before anything is saved.
        MessageConverter.executeSend((MessageMetadata) item, anchor, onDone::accept, new ErrorCallback(14));
    }
}
