/*
 * For one user entry, loads its chat thread on an IO thread and maps it to the greeting send
 * observable. On the main thread it passes that observable to GreetSendEmitterConsumer; a load
 * error goes to LogErrorConsumer.
 */
package app.greet;

import app.chat.message2.MessageModule;
import app.chat.message2.MessageSenderFactory;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleMap;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.schedulers.Schedulers;

import chat.user.UserEntry;

public final class SendGreetConsumer implements Consumer<Object> {
    @Override
    public final void accept(Object o) throws Exception {
        // The cast depends on GreetItemFilter upstream having let through only UserEntry items.
        UserEntry item = (UserEntry) o;
        MessageSenderFactory sender = MessageModule.getInstance().getMessageSender();
        // Load the chat thread in the background, then send the greeting from the main thread
        SingleSource source = new SingleObserveOn<>(
                new SingleMap<>(MessageSenderFactory.createLoader(item.userState.entityId), new GreetMessageMapper(item))
                        .subscribeOn(Schedulers.io()),
                AndroidSchedulers.mainThread());
        // Subscribing here starts the thread load.
        source.subscribe(new ConsumerSingleObserver<>(new GreetSendEmitterConsumer(item), new LogErrorConsumer()));
    }
}
