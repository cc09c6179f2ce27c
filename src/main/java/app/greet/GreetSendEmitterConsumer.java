package app.greet;

import app.chat.message.MessageItem;
import app.source.Observable;

import chat.user.UserEntry;

import functions.Consumer;

/**
 * Subscribes a GreetSendObserver for this user to the message stream.
 */
public final class GreetSendEmitterConsumer implements Consumer<Observable<MessageItem>> {

    public GreetSendEmitterConsumer(UserEntry item) {
        this.item = item;
    }

    public final UserEntry item;

    @Override
    public final void accept(Observable<MessageItem> source) throws Exception {
        GreetSendObserver observer = new GreetSendObserver();
        observer.item = item;
        source.subscribe(observer);
    }
}
