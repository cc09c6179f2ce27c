/*
 * Takes the message observable for one thread and subscribes a GreetSendObserver to it, passing
 * the user entry so that completion can request the reward.
 */
package app.greet;

import app.chat.message.MessageItem;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import chat.user.UserEntry;

public final class GreetSendEmitterConsumer implements Consumer<Observable<MessageItem>> {

    public GreetSendEmitterConsumer(UserEntry item) {
        this.item = item;
    }

    public final UserEntry item;

    @Override
    public final void accept(Observable<MessageItem> source) throws Exception {
        GreetSendObserver observer = new GreetSendObserver();
        observer.item = item;
        // This subscription is what actually creates and emits the greeting.
        source.subscribe(observer);
    }
}
