package app.greet;

import app.chat.message2.MessageModule;
import app.chat.message2.MessageSender;
import app.source.SingleSource;

import chat.user.UserEntry;

import functions.Consumer;

import mainthread.MainSchedulers;

import observers.ConsumerSingleObserver;

import singles.MapSingle;
import singles.ObserveOnSingle;

import threads.AppSchedulers;

/**
 * Sends the greet text to one UserEntry's chat thread.
 */
public final class SendGreetConsumer implements Consumer<Object> {
    @Override
    public final void accept(Object o) throws Exception {
        UserEntry item = (UserEntry) o;
        MessageSender sender = MessageModule.getInstance().getMessageSender();
        // Load the chat thread in the background, then send the greeting from the main thread
        SingleSource source = new ObserveOnSingle<>(
                new MapSingle<>(sender.createMessage(item.userState.userId), new GreetMessageMapper(item))
                        .subscribeOn(AppSchedulers.WORKER),
                MainSchedulers.mainThread());
        // The emitted observable is subscribed by GreetSendEmitterConsumer, and errors only reach
        // LogErrorConsumer.
        source.subscribe(new ConsumerSingleObserver<>(new GreetSendEmitterConsumer(item), new LogErrorConsumer()));
    }
}
