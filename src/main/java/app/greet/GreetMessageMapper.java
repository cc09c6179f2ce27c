package app.greet;

import app.chat.message.MessageItem;
import app.source.Observable;

import chat.user.UserEntry;

import functions.Function;

import operators.MapObserver;
import operators.ObservableWrapper;

/**
 * Turns a chat thread into a stream of the new greet message for this user.
 */
public final class GreetMessageMapper implements Function<co.weldania.core.dao.Thread, Observable<MessageItem>> {

    public GreetMessageMapper(UserEntry item) {
        this.item = item;
    }

    public final UserEntry item;

    @Override
    public final Observable<MessageItem> apply(co.weldania.core.dao.Thread thread) throws Exception {
        // item.detail is used as the message text.
        return new MapObserver<>(new ObservableWrapper<>(new GreetMessageCreator(thread, item.detail)), new MessageExtractor());
    }
}
