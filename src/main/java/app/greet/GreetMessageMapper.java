/*
 * Turns a loaded chat thread into an observable that, when subscribed, creates the greeting
 * message using the entry's detail text and maps the emitted wrapper to a MessageItem.
 */
package app.greet;

import app.chat.message.MessageItem;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableMap;

import chat.user.UserEntry;

public final class GreetMessageMapper implements Function<co.weldania.core.dao.Thread, Observable<MessageItem>> {

    public GreetMessageMapper(UserEntry item) {
        this.item = item;
    }

    public final UserEntry item;

    @Override
    public final Observable<MessageItem> apply(co.weldania.core.dao.Thread thread) throws Exception {
        // Nothing is created until subscription, and every subscription builds and attaches a new
        // message.
        return new ObservableMap<>(new ObservableCreate<>(new GreetMessageCreator(thread, item.detail)), new MessageExtractor());
    }
}
